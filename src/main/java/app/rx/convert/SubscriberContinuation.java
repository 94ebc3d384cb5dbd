/*
 * Turns the onSubscribe, onComplete and onError callbacks into actions on the stored continuation.
 */
package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Resumes the continuation with Unit.INSTANCE on completion, or with ResultKt.createFailure of the error on failure.
 */
public final class SubscriberContinuation implements Jy.d_2 {

    public final cB.k_2<Unit> continuation;

    public SubscriberContinuation(cB.l_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * The continuation is stored as cB.k_2 but cast back to cB.l_2, its constructor type, to call
     * w with a DisposeOnCancellation wrapping d.
     */
    @Override
    public final void onSubscribe(@NotNull My.c_2 d) {
        ((cB.l_2) continuation).w(new DisposeOnCancellation(d, 0));
    }

    @Override
    public final void onComplete() {
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Object result = ResultKt.createFailure(error);
        continuation.resumeWith(result);
    }
}
