/*
 * An observable use case that ignores its Unit parameter and returns TermsApi.termsRepository's
 * stream, typed as Any.
 */
package app.usecase

import app.data.TermsApi
import io.reactivex.rxjava3.core.Flowable

class GetUserUseCase2(private val userRepository: TermsApi) :
    ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> =
        userRepository.termsRepository()
}
