/*
 * Signs users in and out of Facebook, Google and Kakao, and turns each provider's SDK results into
 * one AuthResult type. Each sign-in method runs its provider's calls in sequence, passes the
 * results to a SuccessFactory, and converts any throw into a Failure tagged with that provider, so
 * sign-in never throws to the caller. Sign-out works differently: Kakao errors are logged and
 * dropped, while a failed Google sign-out propagates. The Facebook launcher is built lazily, so
 * only the Facebook methods create it.
 */
package sns.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.auth4.AuthProvider
import app.auth4.AuthResult2 as AuthResult
import app.kakao.auth.KakaoAuthApi
import app.login.fragment.FragmentLoginLauncher
import auth.google.GoogleAuthApi
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import facebook.FacebookMeResponse
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class SnsAuthRepositoryImpl(
    facebookAuthApi: Lazy<FragmentLoginLauncher>,
    private val googleAuthApi: GoogleAuthApi,
    private val kakaoAuthApi: KakaoAuthApi
) : SnsAuthRepository {

    // Made on the first Facebook call: the SDK's LoginManager refuses to be made before the SDK is
    // initialized, so the Google and Kakao parts work without it.
    private val facebookAuthApi by facebookAuthApi

    /**
     * The login step yields the access token that the me request needs, and fromFacebook combines
     * the two. A throw in either step skips the rest and returns a FACEBOOK failure.
     */
    override suspend fun getFacebookAuth(fragment: Fragment): AuthResult {
        return try {
            val accessToken: AccessToken = facebookAuthApi.startLogin(fragment)
            // Timber.tag sets a tag for the next log call only, which is why it is repeated before
            // every log line here.
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getFacebookAuth accessToken=$accessToken")

            val response: FacebookMeResponse = facebookAuthApi.startMe(accessToken)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getFacebookAuth response=$response")

            val success: AuthResult.Success = AuthResult.Success.SuccessFactory.fromFacebook(response, accessToken)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getFacebookAuth success=$success")

            success
        } catch (e: Throwable) {
            val error: AuthResult.Failure = AuthResult.Failure.from(AuthProvider.FACEBOOK, e)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.e("getFacebookAuth error=$error")
            error
        }
    }

    override fun signOutFromFacebook() {
        // Reading facebookAuthApi here creates the launcher if no Facebook login has run yet.
        facebookAuthApi.loginManager.logOut()
    }


    override suspend fun getGoogleAuth(result: ActivityResult): AuthResult {
        return try {
            val account: GoogleSignInAccount = googleAuthApi.signIn(result)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getGoogleAuth account=$account")

            // fromGoogle decides the result (it needs an id token), and any throw is turned into a
            // GOOGLE failure below.
            val success: AuthResult.Success = AuthResult.Success.SuccessFactory.fromGoogle(account)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getGoogleAuth success=$success")

            success
        } catch (e: Throwable) {
            val error: AuthResult.Failure = AuthResult.Failure.from(AuthProvider.GOOGLE, e)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.e("getGoogleAuth error=$error")
            error
        }
    }



    /**
     * After login, the two fetches run in order. By their types, fetchUser gives the service terms
     * and fetchTokenInfo gives the User. If any call throws, the remaining calls are skipped and a
     * KAKAO failure is returned.
     */
    override suspend fun getKakaoAuth(context: Context): AuthResult {
        return try {
            val oAuthToken: OAuthToken = kakaoAuthApi.login(context)
            Timber.tag("SnsAuthRepositoryImpl")
            // The token itself holds the access and refresh tokens, so only its arrival is logged
            Timber.d("getKakaoAuth oAuthToken received")

            val terms: UserServiceTerms = kakaoAuthApi.fetchUser()
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getKakaoAuth terms=$terms")

            val me: User = kakaoAuthApi.fetchTokenInfo()
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getKakaoAuth me=$me")

            val success: AuthResult.Success = AuthResult.Success.SuccessFactory.fromKakao(oAuthToken, terms, me)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.d("getKakaoAuth success=$success")

            success
        } catch (e: Throwable) {
            val error: AuthResult.Failure = AuthResult.Failure.from(AuthProvider.KAKAO, e)
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.e("getKakaoAuth error=$error")
            error
        }
    }

    override suspend fun signOutFromGoogle() {
        // await suspends until the sign-out Task finishes and rethrows its failure, so this call
        // can throw, unlike the Kakao sign-outs.
        googleAuthApi.client.signOut().await()
    }

    override suspend fun signOutFromKakao() {
        // Errors are logged and swallowed, so a caller cannot tell whether the logout succeeded.
        try {
            kakaoAuthApi.logout()
        } catch (e: Throwable) {
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.e(e, "signOutFromKakao")
        }
    }

    override suspend fun resignFromKakao() {
        try {
            // As with logout, a failed unlink is only logged and the caller sees a normal return.
            kakaoAuthApi.unlink()
        } catch (e: Throwable) {
            Timber.tag("SnsAuthRepositoryImpl")
            Timber.e(e, "resignFromKakao")
        }
    }

    /**
     * Reads the sign-in intent from the same client used for sign-out. Launching it and passing
     * its ActivityResult to getGoogleAuth is left to the caller.
     */
    override fun getGoogleSignInIntent(): Intent {
        return googleAuthApi.client.signInIntent
    }
}
