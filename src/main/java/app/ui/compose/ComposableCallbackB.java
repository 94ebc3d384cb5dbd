/*
 * Replays one of three composable calls with values captured at construction, chosen by selector:
 * 0 restores scroll on a StickyTabScrollManager, 1 draws an icon row, and any other value draws an
 * empty state with an action. The Integer second argument is ignored.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function2;
import functions.Provider;

import state.ArgsHolder;

import kotlin.Unit;

import runtime.Composer;

import bits.BitMaskUtil;

import app.home.reservation.EmptyStateKt;

import app.info2.InfoSectionKt;

public final class ComposableCallbackB implements Function2 {
    public final int selector;
    public final String text;
    /**
     * owner and modifier are untyped because their meaning shifts with selector. owner is the
     * manager, an icon-name String or a Provider, and modifier is an ArgsHolder for 0 and a
     * modifier otherwise.
     */
    public final Object owner;
    public final Object modifier;
    public final int flags;

    /**
     * Fixes selector to 0 and stores the ArgsHolder in the modifier field, where invoke's case 0
     * casts it back.
     */
    public ComposableCallbackB(StickyTabScrollManager owner, ArgsHolder argsHolder, String text, int flags) {
        this.selector = 0;
        this.owner = owner;
        this.modifier = argsHolder;
        this.text = text;
        this.flags = flags;
    }


    public ComposableCallbackB(String text, Object owner, androidx.compose.ui.f_2 modifier, int flags, int selector) {
        this.selector = selector;
        this.text = text;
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
                int j = BitMaskUtil.updateFlags(this.flags | 1);
                ((StickyTabScrollManager) this.owner).restoreScroll((ArgsHolder) this.modifier, this.text, composer, j);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The updated flags go first for the two Kt functions but last for restoreScroll,
                // so argument order differs between branches.
                int j2 = BitMaskUtil.updateFlags(this.flags | 1);
                String iconName = (String) this.owner;
                InfoSectionKt.showIconRow(j2, (androidx.compose.ui.f_2) this.modifier, this.text, iconName, composer2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmptyStateKt.EmptyStateWithAction(BitMaskUtil.updateFlags(this.flags | 1), (Provider) this.owner, (androidx.compose.ui.f_2) this.modifier, this.text, composer3);
                return Unit.INSTANCE;
        }
    }
}
