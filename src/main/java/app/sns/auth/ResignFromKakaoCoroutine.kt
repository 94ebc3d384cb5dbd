/*
 * Wraps SnsAuth's Kakao resign call as a callable suspend object.
 */
package app.sns.auth

class ResignFromKakaoCoroutine(private val sns: SnsAuth) {
    suspend operator fun invoke() = sns.resignFromKakao()
}
