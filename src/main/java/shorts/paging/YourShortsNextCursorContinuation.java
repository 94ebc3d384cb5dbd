/*
 * Saved state for resuming YourShortsRemoteMediator.getNextCursor, made of the mediator, a label
 * word and the latest resumed value.
 */
package shorts.paging;

import org.jetbrains.annotations.NotNull;

import vz.Continuation;

import xz.ContinuationImpl;
import xz.DebugMetadata;

@DebugMetadata(c = "co.dalleno.shorts.data.source.remote.mediator.YourShortsRemoteMediator", f = "YourShortsRemoteMediator.kt", l = {47}, m = "getNextCursor")
public final class YourShortsNextCursorContinuation extends ContinuationImpl {
    public int labelBits;

    public Object result;

    public final YourShortsRemoteMediator mediator;

    public YourShortsNextCursorContinuation(YourShortsRemoteMediator mediator, Continuation<? super YourShortsNextCursorContinuation> continuation) {
        super((Continuation) continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit goes into labelBits before getNextCursor is called again with nulls for its
        // first two arguments and this continuation, and its result is returned as is.
        this.labelBits |= Integer.MIN_VALUE;
        return this.mediator.getNextCursor(null, null, this);
    }
}
