/*
 * Carries TagShortsRemoteMediator.getNextCursor across suspension: the mediator it resumes, the
 * last value received, and labelBits.
 */
package shorts.paging;

import org.jetbrains.annotations.NotNull;

import vz.Continuation;

import xz.ContinuationImpl;
import xz.DebugMetadata;

@DebugMetadata(c = "co.dalleno.shorts.data.source.remote.mediator.TagShortsRemoteMediator", f = "TagShortsRemoteMediator.kt", l = {47}, m = "getNextCursor")
public final class TagShortsNextCursorContinuation extends ContinuationImpl {
    public int labelBits;

    public Object result;

    public final TagShortsRemoteMediator mediator;

    public TagShortsNextCursorContinuation(TagShortsRemoteMediator mediator, Continuation<? super TagShortsNextCursorContinuation> continuation) {
        super((Continuation) continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of labelBits is set, then getNextCursor runs again with two nulls and this
        // object as continuation, and its result is returned unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.mediator.getNextCursor(null, null, this);
    }
}
