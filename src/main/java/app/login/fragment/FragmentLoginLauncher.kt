package app.login.fragment

import Vq.CallbackManager
import Vq.FacebookException
import Vq.FacebookSdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient

import java.util.UUID

import kotlinx.coroutines.suspendCancellableCoroutine

import loginrequest.RequestCreator

import mr.CallbackManagerImpl

import org.json.JSONException
import org.json.JSONObject

import wr.CodeChallengeMethod
import wr.LoginConfiguration
import wr.LoginLogger
import wr.LoginManager
import wr.PKCEUtil
import wr.l_2
import wr.m_2

/**
 * Falls back to creating the shared LoginManager under its lock when none exists yet, so every
 * launcher built with defaults uses the same instance.
 */
class FragmentLoginLauncher(
        private val loginManager: LoginManager = run {
            if (LoginManager.h == null) {
                synchronized(LoginManager.f) {
                    LoginManager.h = LoginManager()
                }
            }
            /**
             * If the instance is still null after creation, this fails at construction time rather
             * than on the first login.
             */
            LoginManager.h ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        },
        private val callbackManager: CallbackManager = CallbackManagerImpl(),
        private val requestCreator: RequestCreator = RequestCreator()
) {

    // Suspends until the registered result callback resumes the continuation. If the activity
    // cannot be started, it throws instead.
    suspend fun startLogin(
            fragment: Fragment): Unit = suspendCancellableCoroutine { continuation ->

        val permissions: Collection<String> = readPermissions
        val activity = fragment.activity
                ?: throw FacebookException("Cannot obtain activity context on the fragment $fragment")

        // Only read permissions may be requested here
        for (permission in permissions) {
            if (LoginManager.b_2.a(permission)) {
                throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }

        val loginConfig = LoginConfiguration(0)
        var codeChallengeMethod = CodeChallengeMethod.S256
        // PKCE prefers an S256 challenge. If hashing fails, the verifier itself is sent and the
        // method switches to PLAIN, so both values always stay consistent.
        val codeChallenge = try {
            PKCEUtil.a(loginConfig.c)
        } catch (e: FacebookException) {
            codeChallengeMethod = CodeChallengeMethod.PLAIN
            loginConfig.c
        }
        val loginBehavior = loginManager.a
        val request = LoginClient.Request(
                loginBehavior,
                loginConfig.a.toSet(),
                loginManager.b,
                loginManager.d,
                FacebookSdk.b(),
                UUID.randomUUID().toString(),
                loginManager.e,
                loginConfig.b,
                loginConfig.c,
                codeChallenge,
                codeChallengeMethod
        )
        // Reauthorize reflects whether a current token exists. The remaining flags are cleared so
        // the request always starts as a plain, non-targeted login.
        request.f = AccessToken.b_2.c()
        request.s = null
        request.t = false
        request.B = false
        request.C = false

        val startDelegate = LoginManager.a_2(activity, callbackManager)
        val logger = LoginManager.c_2.a.a(activity as? Activity)
        if (logger != null) {
            // The event name depends on request.B, which is always false at this point, so
            // "fb_mobile_login_start" is the name logged.
            val eventName = if (request.B) "foa_mobile_login_start" else "fb_mobile_login_start"
            val bundle = LoginLogger.a_2.a(request.e)
            try {
                val extras = JSONObject()
                extras.put("login_behavior", loginBehavior.toString())
                extras.put("request_code", CallbackManagerImpl.c_2.Login.c())
                extras.put("permissions", TextUtils.join(",", request.b))
                extras.put("default_audience", request.c.toString())
                extras.put("isReauthorize", request.f)
                val facebookVersion = logger.c
                if (facebookVersion != null) {
                    extras.put("facebookVersion", facebookVersion)
                }
                val targetApp = request.w
                if (targetApp != null) {
                    extras.put("target_app", targetApp.a)
                }
                // The extras go in as one JSON string. A JSON failure drops only the extras, not
                // the event.
                bundle.putString("6_extras", extras.toString())
            } catch (e: JSONException) {
                // The start event is still logged without the extras
            }
            logger.b.a(bundle, eventName)
        }

        val requestCode = CallbackManagerImpl.c_2.Login.c()
        val loginResultCallback = m_2(loginManager)
        // Registration happens only if no callback exists yet for the login request code. A
        // callback registered earlier by any launcher is kept, not replaced.
        synchronized(CallbackManagerImpl.b) {
            val staticCallbacks = CallbackManagerImpl.c
            if (!staticCallbacks.containsKey(requestCode)) {
                staticCallbacks[requestCode] = loginResultCallback
            }
        }

        val intent = Intent()
        intent.setClass(FacebookSdk.a(), FacebookActivity::class.java)
        intent.action = request.a.toString()
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)

        var started = false
        // The activity is resolved first so that a missing manifest entry and a failed start both
        // reach the same error path.
        if (FacebookSdk.a().packageManager.resolveActivity(intent, 0) != null) {
            try {
                startDelegate.a(intent)
                started = true
            } catch (e: ActivityNotFoundException) {
                // Reported below as a failed login attempt
            }
        }
        if (!started) {
            val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            val owner = startDelegate.a
            // The failed attempt is reported with an ERROR result before the exception propagates
            // to the caller.
            LoginManager.a(owner as? Activity, LoginClient.Result.a_2.ERROR, null, exception, false, request)
            throw exception
        }

        val requestCallback = LoginRequestCallback(continuation)
        val registeredManager = callbackManager
        // Only CallbackManagerImpl can hold per-request callbacks. This check runs after the
        // activity has already started.
        if (registeredManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // This entry overwrites any earlier callback for the same request code on this manager.
        registeredManager.a[requestCode] = l_2(loginManager, requestCallback)
    }

    companion object {
        val readPermissions = listOf("email", "public_profile")
        /**
         * The picture size is requested as 400x400 alongside the basic profile fields.
         */
        val profileFields: Bundle = bundleOf("fields" to "id,name,email,gender,birthday,picture.width(400).height(400)")
    }
}
