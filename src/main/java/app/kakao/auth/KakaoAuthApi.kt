package app.kakao.auth

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Kakao sign-in through the Kakao SDK's user API: each call suspends until the SDK's callback
 * answers, and throws the SDK's error.
 */
class KakaoAuthApi(
    private val client: UserApiClient = UserApiClient.instance,
) {
    /** Signs in with KakaoTalk where it can, else with a Kakao account. */
    suspend fun login(context: Context): OAuthToken =
        if (client.isKakaoTalkLoginAvailable(context)) {
            suspendCancellableCoroutine { client.loginWithKakaoTalk(context, KakaoOAuthTokenCallback(it)) }
        } else {
            suspendCancellableCoroutine { client.loginWithKakaoAccount(context, KakaoAccessTokenCallback(it)) }
        }

    /** The service terms the signed-in Kakao user agreed to. */
    suspend fun fetchUser(): UserServiceTerms =
        suspendCancellableCoroutine { client.serviceTerms(KakaoServiceTermsCallback(it)) }

    /** The signed-in Kakao user. */
    suspend fun fetchTokenInfo(): User =
        suspendCancellableCoroutine { client.me(KakaoUserCallback(it)) }

    suspend fun logout(): Unit = suspendCancellableCoroutine { continuation ->
        client.logout { error ->
            if (error != null) continuation.resumeWithException(error) else continuation.resume(Unit)
        }
    }

    suspend fun unlink(): Unit = suspendCancellableCoroutine { continuation ->
        client.unlink { error ->
            if (error != null) continuation.resumeWithException(error) else continuation.resume(Unit)
        }
    }
}
