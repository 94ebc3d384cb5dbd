/*
 * Continuation object for CoreLiveRepositoryImpl.getLatestMessages. When the suspended call
 * resumes, invokeSuspend stores the result, marks state and calls getLatestMessages again, passing
 * this object so the call can pick up its saved data.
 */
package app.feed3;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "show.grip.data.repository.impl.CoreLiveRepositoryImpl", f = "CoreLiveRepositoryImpl.kt", l = {51}, m = "getLatestMessages")
public final class LatestMessagesContinuation extends ContinuationImpl {
    public final CoreLiveRepositoryImpl repository;
    public Object result;
    public int state;

    public LatestMessagesContinuation(CoreLiveRepositoryImpl repository, Continuation<? super LatestMessagesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit, because Integer.MIN_VALUE has just that bit set; the lower bits
        // of state keep their value.
        state |= Integer.MIN_VALUE;
        // Returns whatever getLatestMessages returns, which can be a suspension marker or the
        // final value.
        return repository.getLatestMessages(null, this);
    }
}
