/*
 * Keeps a PunishmentLevel, a modifier and a changed mask, and on each invoke calls showItemCard
 * again with the composer passed in. The Integer argument is only cast and null-checked.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import punishment.state.PunishmentLevel;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class ItemRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final PunishmentLevel item;

    public ItemRecomposeLambda(PunishmentLevel punishmentLevel, Modifier modifier, int changed) {
        this.item = punishmentLevel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask gets bit 0 set before updateChangedFlags, so 0 becomes 1.
        PunishmentUiKt.showItemCard(this.item, this.modifier, composer, BitMaskUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
