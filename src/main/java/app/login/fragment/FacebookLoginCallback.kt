/*
 * Bridges the Facebook login callback into a suspended coroutine: success resumes the continuation
 * with the login's access token, while cancel and error both log and resume it with an exception,
 * so the caller either gets a token or throws.
 */
package app.login.fragment

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class FacebookLoginCallback(val continuation: CancellableContinuation<AccessToken>) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        Timber.tag("FacebookAuthApi")
        val accessToken = result.accessToken
        Timber.d("logIn accessToken=$accessToken")
        continuation.resume(accessToken)
    }

    override fun onCancel() {
        // Cancellation becomes a FacebookException so callers handle it like any other login
        // failure.
        val error = FacebookException("cancel")
        Timber.tag("FacebookAuthApi")
        Timber.e(error)
        continuation.resumeWithException(error)
    }

    override fun onError(error: FacebookException) {
        Timber.tag("FacebookAuthApi")
        Timber.e(error)
        continuation.resumeWithException(error)
    }
}
