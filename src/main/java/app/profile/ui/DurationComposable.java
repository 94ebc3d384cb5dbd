/*
 * Replays PostViewsKt.timeAgoLabel with the captured StoryUserModel, startTime and Modifier,
 * taking only the Composer from the invoke arguments. No callback is held, so the rebuilt call
 * gets no handler.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import story.StoryUserModel;

import androidx.compose.ui.Modifier;

public final class DurationComposable implements Function2 {
    public final StoryUserModel duration;
    public final long startTime;
    public final Modifier modifier;
    public final int changed;

    public DurationComposable(StoryUserModel duration, long startTime, Modifier modifier, int changed) {
        this.duration = duration;
        this.startTime = startTime;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come from the stored field with bit 0 set, so 8 becomes 9; the second invoke
        // argument is not used for them.
        int $changed = Cz.b_2.j(this.changed | 1);
        long localstartTime = this.startTime;
        Modifier localModifier = this.modifier;
        PostViewsKt.timeAgoLabel(duration, localstartTime, localModifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
