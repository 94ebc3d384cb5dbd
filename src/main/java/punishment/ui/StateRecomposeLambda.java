/*
 * Replays a showDescription call with a stored AnnotatedString, a modifier and two integers, using
 * the composer passed to invoke. The Integer argument is unboxed only as a type and null check.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import text.AnnotatedString;

import recompose.BitMaskUtil;

import runtime.Composer;

import core.Unit;

import androidx.compose.ui.Modifier;

public final class StateRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int flags;
    public final AnnotatedString state;

    public StateRecomposeLambda(AnnotatedString annotatedString, Modifier modifier, int changed, int flags) {
        this.state = annotatedString;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed gets bit 0 set, so 2 becomes 3, while flags is passed after it unchanged.
        int changedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        PunishmentUiKt.showDescription(this.state, this.modifier, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
