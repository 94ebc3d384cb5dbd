/*
 * Forwards Param.initial to fetchTermsAgreement and returns its Completable, so completion and
 * errors come straight from the repository.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Completable

class UserPreferenceUseCase(
    private val userRepository: TermsApi
) : CompletableUseCase<UserPreferenceUseCase.Param> {
    
    data class Param(
        val initial: Boolean
    )
    
    override fun execute(param: Param): Completable {
        return userRepository.fetchTermsAgreement(param.initial)
    }
}
