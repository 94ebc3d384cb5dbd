/*
 * Holds the arguments of one showActions call so it can be made again with a composer supplied at
 * invoke time. The second invoke argument must be a non-null Integer, but its value is ignored,
 * and Unit is always returned.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import functions.Provider;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class BoundsRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Provider trailing;
    public final int changed;
    public final Provider leading;

    public BoundsRecomposeLambda(Provider provider, Provider provider2, Modifier modifier, int changed) {
        this.leading = provider;
        this.trailing = provider2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags: a stored 4 enters as 5, and a stored 5 stays 5.
        int changedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        Provider provider = this.trailing;
        Modifier modifier = this.modifier;
        PunishmentUiKt.showActions(this.leading, provider, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
