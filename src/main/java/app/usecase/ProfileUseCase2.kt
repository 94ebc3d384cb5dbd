/*
 * Takes no input and returns the inquiry repository's observeInquiryList Completable unchanged,
 * adding no steps.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Completable

class ProfileUseCase2(
    private val profileRepository: InquiryRepository
) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return profileRepository.observeInquiryList()
    }
}
