package sns.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.auth4.AuthProvider
import app.auth.AuthResult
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

/**
 * Each get call turns every throw into an AuthResult.Failure tagged with its provider, so none of
 * them throws to the caller.
 */
class SnsAuthRepositoryImpl(
    private val facebookAuthApi: FragmentLoginLauncher,
    private val googleAuthApi: GoogleAuthApi,
    private val kakaoAuthApi: KakaoAuthApi
) : SnsAuthRepository {

    override suspend fun getFacebookAuth(fragment: Fragment): AuthResult {
        return try {
            val logger = Timber
            val accessToken: AccessToken = facebookAuthApi.startLogin(fragment)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getFacebookAuth accessToken=$accessToken")

            // Needs the token from the completed login; a cancelled or failed login throws before
            // this runs and goes to the catch.
            val response: FacebookMeResponse = facebookAuthApi.startMe(accessToken)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getFacebookAuth response=$response")

            val success: AuthResult.Success = AuthResult.Success.fromFacebook(response, accessToken)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getFacebookAuth success=$success")

            success
        } catch (e: Throwable) {
            val error: AuthResult.Failure = AuthResult.Failure.Companion.from(AuthProvider.FACEBOOK, e)
            val logger = Timber
            logger.instance("SnsAuthRepositoryImpl")
            logger.logError("getFacebookAuth error=$error")
            error
        }
    }

    override fun signOutFromFacebook() {
        facebookAuthApi.loginManager.logOut()
    }


    override suspend fun getGoogleAuth(result: ActivityResult): AuthResult {
        return try {
            val logger = Timber
            val account: GoogleSignInAccount? = googleAuthApi.signIn(result)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getGoogleAuth account=$account")

            // Account may be null here; the result is decided by fromGoogle, and any throw is
            // turned into a GOOGLE failure below.
            val success: AuthResult.Success = AuthResult.Success.fromGoogle(account)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getGoogleAuth success=$success")

            success
        } catch (e: Throwable) {
            val error: AuthResult.Failure = AuthResult.Failure.Companion.from(AuthProvider.GOOGLE, e)
            val logger = Timber
            logger.instance("SnsAuthRepositoryImpl")
            logger.logError("getGoogleAuth error=$error")
            error
        }
    }



    override suspend fun getKakaoAuth(context: Context): AuthResult {
        return try {
            val logger = Timber
            val oAuthToken: OAuthToken? = kakaoAuthApi.login(context)
            logger.instance("SnsAuthRepositoryImpl")
            // The token itself holds the access and refresh tokens, so only its arrival is logged
            logger.log("getKakaoAuth oAuthToken received")

            // Runs only after login returns a token; any throw here skips the remaining calls and
            // the catch returns a KAKAO failure instead of a partial success.
            val terms: UserServiceTerms? = kakaoAuthApi.fetchUser()
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getKakaoAuth terms=$terms")

            val me: User? = kakaoAuthApi.fetchTokenInfo()
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getKakaoAuth me=$me")

            val success: AuthResult.Success = AuthResult.Success.fromKakao(oAuthToken, terms, me)
            logger.instance("SnsAuthRepositoryImpl")
            logger.log("getKakaoAuth success=$success")

            success
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine CancellationException, so a cancelled
            // login comes back as a failure value instead of cancelling the caller.
            val error: AuthResult.Failure = AuthResult.Failure.Companion.from(AuthProvider.KAKAO, e)
            val logger = Timber
            logger.instance("SnsAuthRepositoryImpl")
            logger.logError("getKakaoAuth error=$error")
            error
        }
    }

    override suspend fun signOutFromGoogle() {
        // Unlike the Kakao sign-outs, a failure here is not caught and propagates to the caller.
        googleAuthApi.client.signOut().await()
    }

    override suspend fun signOutFromKakao() {
        try {
            // Logout errors are logged and swallowed, so callers always see Kakao sign-out as
            // completed.
            kakaoAuthApi.logout()
        } catch (e: Throwable) {
            val logger = Timber
            logger.instance("SnsAuthRepositoryImpl")
            logger.logThrowable(e, "signOutFromKakao")
        }
    }

    override suspend fun resignFromKakao() {
        try {
            // Unlink errors are swallowed the same way; the caller cannot tell whether the account
            // link was removed.
            kakaoAuthApi.unlink()
        } catch (e: Throwable) {
            val logger = Timber
            logger.instance("SnsAuthRepositoryImpl")
            logger.logThrowable(e, "resignFromKakao")
        }
    }

    override fun getGoogleSignInIntent(): Intent {
        // Reads the intent from the same client that signOutFromGoogle signs out of.
        return googleAuthApi.client.signInIntent
    }
}
