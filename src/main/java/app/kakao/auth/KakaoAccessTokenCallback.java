/*
 * Turns the Kakao SDK's two-argument access token callback into a coroutine result: each invoke
 * resumes the held continuation once, with the token or with a failure.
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

public final class KakaoAccessTokenCallback implements Function2<OAuthToken, Throwable, Unit> {
    public final CancellableContinuation<OAuthToken> continuation;

    public KakaoAccessTokenCallback(CancellableContinuation<OAuthToken> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(OAuthToken oAuthToken, Throwable error) {
        Continuation<OAuthToken> continuation = this.continuation;
        // The error wins: if both arguments are non-null, the token is dropped.
        if (error != null) {
            continuation.resumeWith(ResultKt.createFailure(error));
        } else if (oAuthToken != null) {
            continuation.resumeWith(oAuthToken);
        } else {
            // When both arguments are null, the caller is still resumed, so it never stays
            // suspended.
            continuation.resumeWith(ResultKt.createFailure(new ClientError(ClientErrorCause.IllegalState)));
        }
        return Unit.INSTANCE;
    }
}
