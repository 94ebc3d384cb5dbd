/*
 * Hands the user's service terms from a Kakao SDK callback to a suspended coroutine, resuming the
 * held continuation once per invoke with the terms or a failure.
 */
package app.kakao.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.UserServiceTerms;

public final class KakaoServiceTermsCallback implements Function2<UserServiceTerms, Throwable, Unit> {
    public final CancellableContinuation<UserServiceTerms> continuation;

    public KakaoServiceTermsCallback(CancellableContinuation<UserServiceTerms> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(UserServiceTerms userServiceTerms, Throwable error) {
        Continuation<UserServiceTerms> continuation = this.continuation;
        // A non-null error takes precedence, even when terms were also passed.
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(error));
        } else if (userServiceTerms != null) {
            continuation.resumeWith(userServiceTerms);
        } else {
            // With neither terms nor error, the continuation fails with an IllegalState
            // ClientError instead of staying suspended.
            continuation.resumeWith(ResultKt.createFailure(new ClientError(ClientErrorCause.IllegalState)));
        }
        return Unit.INSTANCE;
    }
}
