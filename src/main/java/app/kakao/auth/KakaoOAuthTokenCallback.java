package app.kakao.auth;

import Fz.p_2;

import cB.k_2;
import cB.l_2;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import rz.I_2;
import rz.u_2;

import vz.d_2;

/**
 * Bridges the Kakao token callback to a suspended continuation, resuming it exactly once per call.
 */
public final class KakaoOAuthTokenCallback implements p_2 {
    public final k_2<OAuthToken> continuation;

    public KakaoOAuthTokenCallback(l_2 continuation) {
        this.continuation = continuation;
    }

    // Resumes the continuation with the token, or fails it with the error or an IllegalState client error.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OAuthToken oAuthToken = (OAuthToken) obj;
        Throwable error = (Throwable) obj2;
        d_2 continuation = this.continuation;
        // An error wins even if a token was also supplied.
        if (error != null) {
            continuation.resumeWith(u_2.a(error));
        } else if (oAuthToken != null) {
            continuation.resumeWith(oAuthToken);
        } else {
            // Neither token nor error means the SDK gave nothing usable, so the caller still
            // resumes with a failure.
            continuation.resumeWith(u_2.a(new ClientError(ClientErrorCause.IllegalState)));
        }
        return I_2.a;
    }
}
