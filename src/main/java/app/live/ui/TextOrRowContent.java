/*
 * Re-runs TitleBlock for kind 0 or storyActionPanel for any other kind. The two Object fields are
 * Strings in the first case and callbacks in the second.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.profile.ui.StoryItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextOrRowContent implements Function2 {
    public final Object label;
    public final Modifier modifier;
    public final Object text;
    public final int changed;
    public final int kind;

    /**
     * The kind selector is the last argument, after text, label, modifier and mask.
     */
    public TextOrRowContent(Object text, Object label, Modifier modifier, int changed, int i) {
        this.kind = i;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (i) {
            case 0:
                String str = (String) this.text;
                String str2 = (String) this.label;
                // TitleBlock takes the mask first, then the modifier, text and label, and the
                // composer last.
                VideoDetailComposablesKt.TitleBlock(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.modifier, str, str2, composer);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For this branch, text and label must both be Function0 or the casts throw.
                StoryItemKt.storyActionPanel((Function0) this.text, (Function0) this.label, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
