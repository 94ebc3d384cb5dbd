/*
 * Replays PostViewsKt.labelText for a captured String and Modifier when invoked with a Composer.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public TextComposable(int changed, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come first in both the constructor and labelText, with bit 0 set before the
        // call; a stored 0 is sent as j(1).
        int $changed = Cz.b_2.j(this.changed | 1);
        String localtext = this.text;
        PostViewsKt.labelText($changed, this.modifier, localtext, $composer);
        return Unit.INSTANCE;
    }
}
