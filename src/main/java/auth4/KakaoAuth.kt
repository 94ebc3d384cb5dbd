/*
 * Runs the Kakao sign-in through SnsAuthRepository and converts the repository's result into an
 * AuthResult2 for callers.
 */
package auth4

import android.content.Context
import auth3.AuthResult2
import sns.auth.SnsAuthRepository

class GetKakaoAuth(
    private val repository: SnsAuthRepository,
) {
    suspend operator fun invoke(context: Context): AuthResult2 {
        val result2 = repository.getKakaoAuth(context)
        return AuthResult2.Mapper.fromData(result2)
    }
}
