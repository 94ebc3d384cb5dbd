package app.sns.auth

import androidx.fragment.app.Fragment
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

}
