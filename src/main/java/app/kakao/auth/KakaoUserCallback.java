/*
 * Resumes a suspended coroutine once per invoke call, with the Kakao User the SDK reports or with
 * the error it reports.
 */
package app.kakao.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.User;

public final class KakaoUserCallback implements Function2<User, Throwable, Unit> {
    public final CancellableContinuation<User> continuation;

    public KakaoUserCallback(CancellableContinuation<User> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(User user, Throwable error) {
        Continuation<User> continuation = this.continuation;
        // This is tested first, so an error that comes with a user fails the call.
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(error));
        } else if (user != null) {
            continuation.resumeWith(user);
        } else {
            // A null user with a null error becomes an IllegalState ClientError failure, so the
            // waiting coroutine is still resumed.
            continuation.resumeWith(ResultKt.createFailure(new ClientError(ClientErrorCause.IllegalState)));
        }
        return Unit.INSTANCE;
    }
}
