package app.sns.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import auth.AuthRepositoryHolder
import auth.AuthRepositoryUseCase
import auth.GetGoogleAuth
import facebookauth.FacebookAuthRepositoryHolder
import facebookauth.GetFacebookAuthUseCase
import auth4.GetKakaoAuth as KakaoAuth
import auth4.KakaoAuthRepositoryWrapper as KakaoResignUseCase
import auth4.KakaoAuthRepositoryHolder as KakaoSignOutUseCase

/**
 * Every lateinit member must be assigned before use; reading one unset throws
 * UninitializedPropertyAccessException.
 */
class SnsAuth {

    lateinit var googleSignIn: AuthRepositoryHolder

    lateinit var signOutFromGoogle: AuthRepositoryUseCase

    lateinit var signOutFromKakao: KakaoSignOutUseCase

    lateinit var resignFromKakao: KakaoResignUseCase

    lateinit var getFacebookAuth: GetFacebookAuthUseCase

    lateinit var facebookAuthHolder: FacebookAuthRepositoryHolder

    lateinit var getGoogleAuth: GetGoogleAuth

    lateinit var getKakaoAuth: KakaoAuth

    suspend fun loginWithFacebook(
        fragment: Fragment
    ) = getFacebookAuth.invoke(fragment)

    /**
     * Requires resignFromKakao to be assigned; the suspend call runs in the caller's coroutine.
     */
    suspend fun resignFromKakao() {
        resignFromKakao.repository.resignFromKakao()
    }

    suspend fun signOutFromGoogle() {
        signOutFromGoogle.repository.signOutFromGoogle()
    }

    fun signOutFromFacebook() {
        facebookAuthHolder.repository.signOutFromFacebook()
    }

    // The login management screen's sign-in, link and unlink calls. Google opens its sign-in page (its answer is not
    // read back: the screen takes no activity result); Kakao signs in on its stand-in, whose refusal is logged; the
    // Naver and Instagram SDKs are not in the build, so their calls fail as not signed in.

    fun doGoogleLogin(activity: FragmentActivity?) {
        activity?.startActivity(googleSignIn.repository.getGoogleSignInIntent())
    }

    fun linkGoogleAccount(activity: FragmentActivity?) = doGoogleLogin(activity)

    fun unlinkGoogle(activity: FragmentActivity?) {
        activity?.lifecycleScope?.launch { runCatching { signOutFromGoogle() }.onFailure(Timber::e) }
    }

    fun doKakaoLogin(activity: FragmentActivity?) {
        activity?.lifecycleScope?.launch { runCatching { getKakaoAuth(activity) }.onFailure(Timber::e) }
    }

    fun doNaverLogin(activity: FragmentActivity?): Unit = throw SnsNotSignedInException("Naver")

    fun linkNaver(activity: FragmentActivity?): Unit = throw SnsNotSignedInException("Naver")

    fun doInstagramLogin(activity: FragmentActivity?): Unit = throw SnsNotSignedInException("Instagram")

    fun linkInstagram(activity: FragmentActivity?): Unit = throw SnsNotSignedInException("Instagram")

    fun unlinkInstagram(activity: FragmentActivity?): Unit = throw SnsNotSignedInException("Instagram")

    /** Signs out of Google and Kakao. */
    fun signOutAll(activity: FragmentActivity?) {
        activity?.lifecycleScope?.launch {
            runCatching { signOutFromGoogle() }.onFailure(Timber::e)
            runCatching { signOutFromKakao.repository.signOutFromKakao() }.onFailure(Timber::e)
        }
    }
}

/** A sign-in service whose SDK is not in the build: never signed in. */
class SnsNotSignedInException(service: String) : IllegalStateException("$service sign-in is not available")
