/*
 * Holds the resume state of MyShortsRemoteMediator.getNextCursor: the mediator, the value last
 * resumed with, and a label word.
 */
package shorts.paging;

import org.jetbrains.annotations.NotNull;

import vz.Continuation;

import xz.ContinuationImpl;
import xz.DebugMetadata;

@DebugMetadata(c = "co.dalleno.shorts.data.source.remote.mediator.MyShortsRemoteMediator", f = "MyShortsRemoteMediator.kt", l = {47}, m = "getNextCursor")
public final class MyShortsNextCursorContinuation extends ContinuationImpl {
    public int labelBits;

    public Object result;

    public final MyShortsRemoteMediator mediator;

    public MyShortsNextCursorContinuation(MyShortsRemoteMediator mediator, Continuation<? super MyShortsNextCursorContinuation> continuation) {
        super((Continuation) continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit of labelBits is set before getNextCursor is re-entered with this object and
        // two nulls, and whatever it returns is passed back.
        this.labelBits |= Integer.MIN_VALUE;
        return this.mediator.getNextCursor(null, null, this);
    }
}
