/*
 * Replays a showTitle call with a stored label, modifier and changed mask, using the composer
 * given to invoke and returning Unit.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class LabelRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final String label;

    public LabelRecomposeLambda(int changed, Modifier modifier, String str) {
        this.label = str;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        String str = this.label;
        // showTitle takes the mask first and the composer last, like the constructor's
        // changed-first order. The mask has bit 0 set, so 6 becomes 7.
        PunishmentUiKt.showTitle(changedFlags, this.modifier, str, composer);
        return Unit.INSTANCE;
    }
}
