package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import Jy.C_2;
import kotlin.ResultKt;

/**
 * Resumes the continuation with the emitted value on success, or with ResultKt.createFailure of the error on
 * failure.
 */
public final class SingleAwaiter implements C_2<Object> {

    public final cB.k_2<Object> continuation;

    public SingleAwaiter(cB.l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSubscribe(@NotNull My.c_2 d) {
        ((cB.l_2) continuation).w(new DisposeOnCancellation(d, 0));
    }

    @Override
    public final void onSuccess(@NotNull Object t) {
        continuation.resumeWith(t);
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Object result = ResultKt.createFailure(error);
        continuation.resumeWith(result);
    }
}
