/*
 * Runs the inquiry repository's observeInquiryMarks call as a Completable, ignoring its Unit
 * parameter.
 */
package app.usecase

import app.data.InquiryRepository

class GetProfile(private val profileRepository: InquiryRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit) = profileRepository.observeInquiryMarks()
}
