/*
 * Restart lambda that IconPlaceholder installs on its scope. When recomposition replays it, it
 * redraws the placeholder with the saved modifier and the saved changed mask.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotRenderer implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ComposeSlotRenderer(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming Integer only gets a null check. The saved mask, with its lowest bit set, is
        // what reaches drawPlaceholder.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconPlaceholder.drawPlaceholder(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
