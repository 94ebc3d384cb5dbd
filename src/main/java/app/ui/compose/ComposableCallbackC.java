/*
 * Calls one of two composables with values captured at construction. Selector 0 runs
 * findPositionEffect on a StickyTabScrollManager with an ArgsHolder. Any other value draws
 * EmptyStateWithoutAction, using owner as its text and modifier as the modifier. The Integer
 * second argument is unboxed and ignored.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function2;

import state.ArgsHolder;

import kotlin.Unit;

import runtime.Composer;

import bits.BitMaskUtil;

import app.home.reservation.EmptyStateKt;

public final class ComposableCallbackC implements Function2 {
    public final int selector;
    public final Object owner;
    public final int flags;
    public final Object modifier;

    public ComposableCallbackC(Object owner, int flags, int selector, Object modifier) {
        this.selector = selector;
        this.owner = owner;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before updateFlags, so captured flags of 0 are passed in as
                // 1.
                int j = BitMaskUtil.updateFlags(this.flags | 1);
                ((StickyTabScrollManager) this.owner).findPositionEffect((ArgsHolder) this.modifier, composer, j);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int j2 = BitMaskUtil.updateFlags(this.flags | 1);
                String text = (String) this.owner;
                EmptyStateKt.EmptyStateWithoutAction(j2, (androidx.compose.ui.f_2) this.modifier, text, composer2);
                return Unit.INSTANCE;
        }
    }
}
