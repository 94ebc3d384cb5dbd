package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and all ids are primitive longs.
 */
public interface TimelineApi {
    @NotNull
    P_2 fetchTimelineStart(long id);
    @NotNull
    P_2 fetchTimelineEnd(long id);
    /**
     * This is the only method here with no id.
     */
    @NotNull
    P_2 fetchTimelineNow();
    @NotNull
    P_2 fetchTimelineBefore(long id);
    @NotNull
    P_2 fetchTimelineAfter(long id);
    @NotNull
    P_2 fetchTimelineAt(long id);
    /**
     * observeTimeline takes no id, unlike the other observe methods.
     */
    @NotNull
    Uy.l_2 observeTimeline();
    @NotNull
    Uy.l_2 observeTimelineAt(long id);
    @NotNull
    Uy.l_2 observeTimelineRange(long id);
    @NotNull
    P_2 fetchTimelineSlot(long id);
    @NotNull
    Uy.l_2 observeTimelineSlot(long id);
    @NotNull
    Uy.l_2 observeTimelineEnd(long id);
}
