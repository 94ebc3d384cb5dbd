/*
 * Replays StoryItemKt.storyLayoutColumn with the captured Modifier when invoked with a Composer.
 * Nothing else is captured.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ModifierComposable implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierComposable(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The stored flags get bit 0 set, so 2 goes on as 3.
        int $changed = Cz.b_2.j(this.changed | 1);
        StoryItemKt.storyLayoutColumn(this.modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
