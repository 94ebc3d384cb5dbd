package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Single

class ProfileUseCase6(
    private val profileRepository: InquiryRepository
): SingleUseCase<Unit, Any> {
    /**
     * Takes no input; returns the inquiry count Single as is.
     */
    override fun execute(param: Unit): Single<Any> {
        return profileRepository.observeInquiryCount()
    }
}
