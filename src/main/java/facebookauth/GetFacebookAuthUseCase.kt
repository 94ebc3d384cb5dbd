package facebookauth

import androidx.fragment.app.Fragment
import auth3.AuthResult
import sns.auth.SnsAuthRepository

class GetFacebookAuth(
    private val repository: SnsAuthRepository,
) {
    /**
     * Maps the repository's Facebook login result to the domain AuthResult.
     */
    suspend operator fun invoke(
        fragment: Fragment,
    ): AuthResult = AuthResult.toDomain(repository.loginWithFacebook(fragment = fragment))
}
