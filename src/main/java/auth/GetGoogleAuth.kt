package auth

import androidx.activity.result.ActivityResult
import auth3.AuthResult2
import sns.auth.SnsAuthRepository

class GetGoogleAuth(
    private val repository: SnsAuthRepository,
) {
    /**
     * Reads the Google sign-in activity's result and maps it to AuthResult2.
     */
    suspend operator fun invoke(result: ActivityResult): AuthResult2 =
        AuthResult2.Mapper.fromData(repository.getGoogleAuth(result))
}
