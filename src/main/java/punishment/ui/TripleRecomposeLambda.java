/*
 * Replays a showSlotsLayout call with three stored slots and a modifier, using the composer passed
 * to invoke and the stored mask with bit 0 set, so 4 becomes 5.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import slots.ComposableSlot;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class TripleRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final Function2 footer;
    public final Function2 header;
    public final Function2 body;

    /**
     * Slot order is positional: the first argument becomes header, the second body and the third
     * footer, and showSlotsLayout receives them in that order.
     */
    public TripleRecomposeLambda(ComposableSlot composableSlot, ComposableSlot composableSlot2, ComposableSlot composableSlot3, Modifier modifier, int changed) {
        this.header = composableSlot;
        this.body = composableSlot2;
        this.footer = composableSlot3;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        // The fields are typed Function2 but hold only the ComposableSlot values given to the
        // constructor, so these casts hold.
        ComposableSlot composableSlot = (ComposableSlot) this.header;
        ComposableSlot composableSlot2 = (ComposableSlot) this.body;
        PunishmentUiKt.showSlotsLayout(composableSlot, composableSlot2, (ComposableSlot) this.footer, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
