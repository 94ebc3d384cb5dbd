/*
 * Replays PostViewsKt.priceDetails for the captured StoryProductModel and Modifier, taking the
 * Composer from invoke. The product model is passed unchanged.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.StoryProductModel;

import androidx.compose.ui.Modifier;

public final class StateComposable implements Function2 {
    public final StoryProductModel state;
    public final Modifier modifier;
    public final int changed;

    public StateComposable(StoryProductModel state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The stored flags have bit 0 forced on, so 6 becomes 7.
        int $changed = Cz.b_2.j(this.changed | 1);
        Modifier localModifier = this.modifier;
        PostViewsKt.priceDetails(state, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
