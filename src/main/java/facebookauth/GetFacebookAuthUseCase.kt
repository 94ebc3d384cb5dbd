/*
 * Runs Facebook sign-in through the repository with the given fragment and maps the returned data
 * into AuthResult.
 */
package facebookauth

import androidx.fragment.app.Fragment
import auth3.AuthResult2 as AuthResult
import sns.auth.SnsAuthRepository

class GetFacebookAuthUseCase(
    private val repository: SnsAuthRepository,
) {
    suspend operator fun invoke(
        fragment: Fragment,
    ): AuthResult = AuthResult.Mapper.fromData(repository.getFacebookAuth(fragment = fragment))
}
