/*
 * Calls Kakao sign-out straight through SnsAuth's lateinit repository holder.
 */
package app.sns.auth

class SignOutFromKakaoCoroutine(private val sns: SnsAuth) {
    suspend operator fun invoke() {
        sns.signOutFromKakao.repository.signOutFromKakao()
    }
}
