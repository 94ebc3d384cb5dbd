package app.login.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import facebook.FacebookMeResponse
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Facebook sign-in from a fragment, on the Facebook SDK's shared LoginManager.
 */
class FragmentLoginLauncher(
        val loginManager: LoginManager = LoginManager.getInstance(),
        private val callbackManager: CallbackManager = CallbackManager.Factory.create(),
) {

    // Suspends until the login's result callback resumes the continuation with the new access
    // token; a cancelled or failed login throws FacebookException. Only read permissions are asked.
    suspend fun startLogin(
            fragment: Fragment): AccessToken = suspendCancellableCoroutine { continuation ->
        val activity = fragment.activity
                ?: throw FacebookException("Cannot obtain activity context on the fragment $fragment")
        loginManager.registerCallback(callbackManager, FacebookLoginCallback(continuation))
        // The login runs on the host activity's result registry.
        loginManager.logIn(activity, callbackManager, readPermissions)
    }

    /** The signed-in user's profile (id, name, e-mail, gender, picture) for the token. */
    suspend fun startMe(accessToken: AccessToken): FacebookMeResponse = requestMe(accessToken)

    companion object {
        val readPermissions = listOf("email", "public_profile")
        /**
         * The picture size is requested as 400x400 alongside the basic profile fields.
         */
        val profileFields: Bundle = bundleOf("fields" to "id,name,email,gender,birthday,picture.width(400).height(400)")
    }
}
