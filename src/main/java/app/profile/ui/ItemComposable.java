/*
 * Replays PostViewsKt.productSection with a captured StoryProductModel, a ZA.c_2 value, a click
 * handler and a Modifier, taking the Composer from invoke. The state field holds the product model
 * and goes first in the call.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import story.StoryProductModel;

import androidx.compose.ui.Modifier;

public final class ItemComposable implements Function2 {
    public final StoryProductModel state;
    public final ZA.c_2 items;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ItemComposable(StoryProductModel state, ZA.c_2 items, Function0 onClick,
                          Modifier modifier, int changed) {
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The stored flags get bit 0 set before Cz.b_2.j, so 16 becomes 17; the invoke argument is
        // not consulted.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function0 localonClick = this.onClick;
        Modifier localModifier = this.modifier;
        PostViewsKt.productSection(state, items, localonClick, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
