/*
 * Replays PostViewsKt.countBadge with the captured int index, a Function0 content and a Modifier,
 * using the Composer passed to invoke.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class IconComposable implements Function2 {
    public final int index;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor order is index, changed, content, modifier. This differs from both the field
     * order and countBadge's argument order, so callers must pass the flags second.
     */
    public IconComposable(int index, int changed, Function0 content, Modifier modifier) {
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is set first, so 4 goes on as 5.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function0 localcontent = this.content;
        Modifier localModifier = this.modifier;
        PostViewsKt.countBadge(index, localcontent, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
