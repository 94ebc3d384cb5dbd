/*
 * Re-runs UnavailableState using only the stored modifier and change mask, and sets the mask's
 * lowest bit before updateChangedFlags.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRenderer implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierRenderer(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        VideoDetailComposablesKt.UnavailableState(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
