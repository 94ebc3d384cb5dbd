/*
 * A Kotlin coroutine continuation for a suspending statistics call. It keeps a result slot and the
 * label flags across suspensions. On resume it records the resumed value and sets the top bit of
 * the flags, then re-enters fetchShareHistory with itself, so that call continues with this object
 * instead of starting fresh.
 */
package app.feed3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "show.grip.data.repository.impl.StatisticsRepositoryImpl", f = "StatisticsRepositoryImpl.kt", l = {61, 62}, m = "getDisplayedStories")
public final class DisplayedStoriesContinuation extends ContinuationImpl {
    public Object stateValue;
    public int stateFlags;
    public Object result;
    public final StatisticsRepositoryImpl repository;

    public DisplayedStoriesContinuation(StatisticsRepositoryImpl statisticsRepositoryImpl, Continuation<? super DisplayedStoriesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = statisticsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.stateValue = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchShareHistory(this);
    }
}
