/*
 * Replays PostViewsKt.sellerHeader with the captured StoryUserModel, long timestamp, click handler
 * and Modifier, using the Composer handed to invoke.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import story.StoryUserModel;

import androidx.compose.ui.Modifier;

public final class DateComposable implements Function2 {
    public final StoryUserModel date;
    /**
     * The timestamp is kept as a primitive long and passed through unchanged; this class never
     * reads or formats it.
     */
    public final long timestamp;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public DateComposable(StoryUserModel date, long timestamp, Function0 onClick, Modifier modifier,
                          int changed) {
        this.date = date;
        this.timestamp = timestamp;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 of the stored flags is set before Cz.b_2.j, so a stored 2 becomes 3.
        int $changed = Cz.b_2.j(this.changed | 1);
        long localtimestamp = this.timestamp;
        Function0 localonClick = this.onClick;
        Modifier localModifier = this.modifier;
        PostViewsKt.sellerHeader(date, localtimestamp, localonClick, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
