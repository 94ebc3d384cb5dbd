/*
 * Replays one of two composable calls with arguments captured at construction. Selector 0 calls
 * init on a StickyTabScrollManager, and any other value draws ReservationCard. The Composer comes
 * in as the first argument, while the Integer second argument is unboxed and its value is ignored.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.ArgsHolder;

import kotlin.Unit;

import runtime.Composer;

import bits.BitMaskUtil;

import app.home.reservation.ReservationCardKt;

import app.home2.HomeCouponUiState;

public final class ComposableCallbackA implements Function2 {
    /**
     * The types of these three fields depend on selector. For 0 they are a StickyTabScrollManager,
     * an ArgsHolder and a String; otherwise they are a HomeCouponUiState, a Function1 and a
     * modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int selector;

    public ComposableCallbackA(Object first, Object second, Object third, int flags, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before updateFlags on every call. For example, captured flags
                // 6 become 7 before they are passed in, and both branches do this.
                int j = BitMaskUtil.updateFlags(this.flags | 1);
                ((StickyTabScrollManager) this.first).init((ArgsHolder) this.second, (String) this.third, composer, j);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int j2 = BitMaskUtil.updateFlags(this.flags | 1);
                Function1 function1 = (Function1) this.second;
                ReservationCardKt.ReservationCard((HomeCouponUiState) this.first, function1, (androidx.compose.ui.f_2) this.third, composer2, j2);
                return Unit.INSTANCE;
        }
    }
}
