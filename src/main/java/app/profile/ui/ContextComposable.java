/*
 * Replays a PostViewsKt.merchantBadges call for one StoryItemModel, using the Context, click
 * handler and Modifier captured at construction and the Composer passed to invoke. Every field is
 * final, so repeated invokes repeat the same call.
 */
package app.profile.ui;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import story.StoryItemModel;

import androidx.compose.ui.Modifier;

public final class ContextComposable implements Function2 {
    public final Context context;
    public final StoryItemModel item;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;

    public ContextComposable(Context context, StoryItemModel item, Function1 onClick,
                             Modifier modifier, int changed) {
        this.context = context;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags are rebuilt from the stored field with bit 0 forced on, so 4 becomes 5,
        // whatever the invoke argument.
        int $changed = Cz.b_2.j(this.changed | 1);
        Function1 localonClick = this.onClick;
        Modifier localModifier = this.modifier;
        PostViewsKt.merchantBadges(context, item, localonClick, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
