/*
 * Re-runs one of two composables with a stored modifier and change mask: Badge for kind 0, or the
 * story action row for any other kind.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.profile.ui.StoryItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    /**
     * The kind selector comes last in the argument list, after the modifier and the mask.
     */
    public ActionRowContent(Modifier modifier, int changed, int i) {
        this.kind = i;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only 0 selects Badge, and every other value, negative ones included, selects
        // storyActionRow.
        switch (this.kind) {
            case 0:
                VideoDetailComposablesKt.Badge(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                StoryItemKt.storyActionRow(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
