package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import rz.I_2;
import rz.u_2;

/**
 * Resumes the continuation with I_2.a on completion, or with u_2.a of the error on failure.
 */
public final class SubscriberContinuation implements Jy.d_2 {

    public final cB.k_2<I_2> continuation;

    public SubscriberContinuation(cB.l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSubscribe(@NotNull My.c_2 d) {
        ((cB.l_2) continuation).w(new DisposeOnCancellation(d, 0));
    }

    @Override
    public final void onComplete() {
        continuation.resumeWith(I_2.a);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Object result = u_2.a(error);
        continuation.resumeWith(result);
    }
}
