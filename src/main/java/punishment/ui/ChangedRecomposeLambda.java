/*
 * Calls showLoading again with the given composer and the stored mask, with bit 0 set (for example
 * 2 becomes 3) and passed through updateChangedFlags. The second argument is unboxed only to check
 * that it is a non-null Integer.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

public final class ChangedRecomposeLambda implements Function2 {
    public final int changed;

    public ChangedRecomposeLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        PunishmentUiKt.showLoading(BitMaskUtil.updateChangedFlags(this.changed | 1), $composer);
        return Unit.INSTANCE;
    }
}
