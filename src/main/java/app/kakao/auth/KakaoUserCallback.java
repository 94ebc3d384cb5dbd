package app.kakao.auth;

import Fz.p_2;

import cB.k_2;
import cB.l_2;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.User;

import rz.I_2;
import rz.u_2;

import vz.d_2;

/**
 * Resumes a suspended caller with the Kakao user or a failure.
 */
public final class KakaoUserCallback implements p_2 {
    public final k_2<User> continuation;

    public KakaoUserCallback(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        Throwable error = (Throwable) obj2;
        d_2 continuation = this.continuation;
        // Error is checked first, so a user sent with an error is dropped.
        if (error != null) {
            continuation.resumeWith(u_2.a(error));
        } else if (user != null) {
            continuation.resumeWith(user);
        } else {
            // Null user without error becomes an IllegalState client error.
            continuation.resumeWith(u_2.a(new ClientError(ClientErrorCause.IllegalState)));
        }
        return I_2.a;
    }
}
