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
 * Resumes a suspended caller with a Kakao access token result.
 */
public final class KakaoAccessTokenCallback implements p_2 {
    public final k_2<OAuthToken> continuation;

    public KakaoAccessTokenCallback(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OAuthToken oAuthToken = (OAuthToken) obj;
        Throwable error = (Throwable) obj2;
        d_2 continuation = this.continuation;
        // Errors take precedence over any token passed alongside.
        if (error != null) {
            continuation.resumeWith(u_2.a(error));
        } else if (oAuthToken != null) {
            continuation.resumeWith(oAuthToken);
        } else {
            // A null token with no error is reported as an IllegalState client error so the caller
            // never hangs.
            continuation.resumeWith(u_2.a(new ClientError(ClientErrorCause.IllegalState)));
        }
        return I_2.a;
    }
}
