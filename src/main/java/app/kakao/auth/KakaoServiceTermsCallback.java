package app.kakao.auth;

import Fz.p_2;

import cB.k_2;
import cB.l_2;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.UserServiceTerms;

import rz.I_2;
import rz.u_2;

import vz.d_2;

/**
 * Resumes a suspended caller with the user's Kakao service terms or a failure.
 */
public final class KakaoServiceTermsCallback implements p_2 {
    public final k_2<UserServiceTerms> continuation;

    public KakaoServiceTermsCallback(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserServiceTerms userServiceTerms = (UserServiceTerms) obj;
        Throwable error = (Throwable) obj2;
        d_2 continuation = this.continuation;
        // Any error takes precedence over returned terms.
        if (error != null) {
            continuation.resumeWith(u_2.a(error));
        } else if (userServiceTerms != null) {
            continuation.resumeWith(userServiceTerms);
        } else {
            // Null terms without an error still fail the caller with an IllegalState client error
            // instead of leaving it suspended.
            continuation.resumeWith(u_2.a(new ClientError(ClientErrorCause.IllegalState)));
        }
        return I_2.a;
    }
}
