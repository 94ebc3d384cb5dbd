package sns.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.auth4.AuthResult2

/**
 * Sign-in and sign-out with the SNS providers (Facebook, Google, Kakao). A get call answers the
 * provider's result, success or failure, and does not throw.
 */
interface SnsAuthRepository {
    suspend fun getFacebookAuth(fragment: Fragment): AuthResult2

    fun signOutFromFacebook()

    suspend fun getGoogleAuth(result: ActivityResult): AuthResult2

    suspend fun getKakaoAuth(context: Context): AuthResult2

    suspend fun signOutFromGoogle()

    suspend fun signOutFromKakao()

    suspend fun resignFromKakao()

    fun getGoogleSignInIntent(): Intent
}
