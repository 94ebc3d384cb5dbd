/*
 * Re-runs ErrorState for kind 0 or ActionButton for any other kind, sharing one Object field for
 * the argument that differs.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import buttons.ButtonComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int kind;
    /**
     * Has to be a Modifier for kind 0 and a Function0 for any other kind, otherwise invoke throws
     * ClassCastException.
     */
    public final Object modifier;
    public final int changed;

    /**
     * Arguments arrive as the change mask, then the kind, then the payload.
     */
    public IconContent(int changed, int i, Object obj) {
        this.kind = i;
        this.modifier = obj;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.kind) {
            case 0:
                VideoDetailComposablesKt.ErrorState((Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ButtonComposables.ActionButton((Function0) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
