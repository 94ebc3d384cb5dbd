/*
 * A Kotlin coroutine continuation for a suspending statistics call. It keeps the feeds value and
 * the label flags between suspensions. On resume it stores the result and sets the top bit of the
 * flags, then calls fetchShareCount with itself, so the call picks up where it left off using this
 * object.
 */
package app.feed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "show.grip.data.repository.impl.StatisticsRepositoryImpl", f = "StatisticsRepositoryImpl.kt", l = {83, 84}, m = "getDisplayedFeeds")
public final class DisplayedFeedsContinuation extends ContinuationImpl {
    public Object stateValue;
    public int stateFlags;
    public Object feeds;
    public final StatisticsRepositoryImpl repository;

    public DisplayedFeedsContinuation(StatisticsRepositoryImpl statisticsRepositoryImpl, Continuation<? super DisplayedFeedsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = statisticsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchShareCount(this);
    }
}
