package app.login.fragment

import Vq.k_2
import Vq.n_2
import com.facebook.AccessToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import wr.r_2

/**
 * Turns the login callbacks into a suspend result, so each path resumes the continuation exactly
 * once.
 */
class FacebookLoginCallback(val continuation: CancellableContinuation<AccessToken>) :
    k_2<r_2> {
    override fun a(result: r_2) {
        kN.a_2.k("FacebookAuthApi")
        val accessToken = result.a
        kN.a_2.a("logIn accessToken=$accessToken")
        continuation.resume(accessToken)
    }

    /**
     * A cancelled login resumes with an error, so the caller sees it as a failure.
     */
    override fun onCancel() {
        val error = n_2("cancel")
        kN.a_2.k("FacebookAuthApi")
        kN.a_2.c(error)
        continuation.resumeWithException(error)
    }

    override fun b(error: n_2) {
        kN.a_2.k("FacebookAuthApi")
        kN.a_2.c(error)
        continuation.resumeWithException(error)
    }
}
