/*
 * Replays PostViewsKt.captionWithHashtags, supplying the Composer passed to invoke. The captured
 * values are a title String, a ZA.c_2 value, an int index, a Function1 select handler, a Function0
 * click handler and a Modifier. All values go out in the order they were captured.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TitleComposable implements Function2 {
    public final String title;
    public final ZA.c_2 items;
    public final int index;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public TitleComposable(String title, ZA.c_2 items, int index, Function1 onSelect,
                           Function0 onClick, Modifier modifier, int changed) {
        this.title = title;
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is set before Cz.b_2.j, so 8 becomes 9; the second invoke
        // argument is unboxed but not used for them.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function0 localonClick = this.onClick;
        Modifier localModifier = this.modifier;
        PostViewsKt.captionWithHashtags(title, items, index, onSelect, localonClick, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
