/*
 * Bridges a Kakao SDK OAuthToken callback to a suspended coroutine: the caller suspends on the
 * continuation, and each later invoke from the SDK resumes it once with a value or a failure.
 */
package app.kakao.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

public final class KakaoOAuthTokenCallback implements Function2<OAuthToken, Throwable, Unit> {
    public final CancellableContinuation<OAuthToken> continuation;

    public KakaoOAuthTokenCallback(CancellableContinuation<OAuthToken> continuation) {
        this.continuation = continuation;
    }

    // Resumes the continuation with the token, or fails it with the error or an IllegalState client error.
    @Override
    public final Unit invoke(OAuthToken oAuthToken, Throwable error) {
        Continuation<OAuthToken> continuation = this.continuation;
        // This is checked before the token, so an error that arrives with a token resumes with the
        // error.
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(error));
        } else if (oAuthToken != null) {
            continuation.resumeWith(oAuthToken);
        } else {
            // Reached only when both arguments are null; failing here keeps the coroutine from
            // hanging.
            continuation.resumeWith(ResultKt.createFailure(new ClientError(ClientErrorCause.IllegalState)));
        }
        return Unit.INSTANCE;
    }
}
