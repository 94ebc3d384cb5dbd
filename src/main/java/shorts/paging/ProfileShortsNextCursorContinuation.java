/*
 * Resume state for ProfileShortsRemoteMediator.getNextCursor, keeping the mediator, a label word
 * and the most recent resumed value.
 */
package shorts.paging;

import org.jetbrains.annotations.NotNull;

import vz.Continuation;

import xz.ContinuationImpl;
import xz.DebugMetadata;

@DebugMetadata(c = "co.dalleno.shorts.data.source.remote.mediator.ProfileShortsRemoteMediator", f = "ProfileShortsRemoteMediator.kt", l = {45}, m = "getNextCursor")
public final class ProfileShortsNextCursorContinuation extends ContinuationImpl {
    public int labelBits;

    public Object result;

    public final ProfileShortsRemoteMediator mediator;

    public ProfileShortsNextCursorContinuation(ProfileShortsRemoteMediator mediator, Continuation<? super ProfileShortsNextCursorContinuation> continuation) {
        super((Continuation) continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit of labelBits comes before the call that re-enters getNextCursor with
        // null for its first two arguments and this object last; its return value is handed
        // straight back.
        this.labelBits |= Integer.MIN_VALUE;
        return this.mediator.getNextCursor(null, null, this);
    }
}
