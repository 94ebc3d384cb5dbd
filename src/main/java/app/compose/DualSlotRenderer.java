/*
 * Restart lambda that replays DoubleClickSeekControls with two stored callbacks, a modifier and
 * the saved changed mask.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualSlotRenderer implements Function2 {
    public final Function0 primary;
    public final Function0 secondary;
    public final Modifier modifier;
    public final int changedFlags;

    public DualSlotRenderer(Function0 primary, Function0 secondary, Modifier modifier, int changedFlags) {
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Beyond a null check, the call's own changed value is ignored. The saved mask, with its
        // lowest bit set, goes through updateChangedFlags, so the replay is driven by the mask
        // captured when this lambda was built.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 secondary = this.secondary;
        SeekControlsKt.DoubleClickSeekControls(this.primary, secondary, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
