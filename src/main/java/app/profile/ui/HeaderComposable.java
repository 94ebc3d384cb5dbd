/*
 * Replays PostViewsKt.pageIndicator for a captured c0 value and Modifier when invoked with a
 * Composer.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class HeaderComposable implements Function2 {
    public final c0.Q_2 header;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor only accepts a c0.b_2, which invoke casts back from the c0.Q_2 field before
     * the call.
     */
    public HeaderComposable(c0.b_2 header, Modifier modifier, int changed) {
        this.header = header;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags are the stored value with bit 0 set, so 2 becomes 3.
        int $changed = Cz.b_2.j(this.changed | 1);
        Modifier localModifier = this.modifier;
        PostViewsKt.pageIndicator((c0.b_2) header, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
