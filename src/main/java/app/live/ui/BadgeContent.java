/*
 * Re-runs ProcessingState for kind 0 or IconButton for any other kind. A single Object field
 * carries the one argument that differs between them.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import buttons.ButtonComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final int changed;
    /**
     * Must be a Modifier when kind is 0 and a Function0 otherwise; a mismatch throws
     * ClassCastException at the cast in invoke.
     */
    public final Object modifier;
    public final int kind;

    /**
     * Arguments arrive as the change mask, then the kind, then the payload.
     */
    public BadgeContent(int i, int i2, Object obj) {
        this.kind = i2;
        this.changed = i;
        this.modifier = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (i) {
            case 0:
                VideoDetailComposablesKt.ProcessingState((Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ButtonComposables.IconButton((Function0) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
