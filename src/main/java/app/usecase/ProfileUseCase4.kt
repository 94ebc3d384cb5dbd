/*
 * Hands back the inquiry repository's flow unchanged. The Unit parameter only fits the
 * ObservableUseCase shape.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Flowable

class ProfileUseCase4(
    private val profileRepository: InquiryRepository
) : ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> =
        profileRepository.observeInquiryFlow()

}
