/*
 * Runs getInquiryNewMark as a Completable. The Unit parameter is ignored, and the caller sees only
 * completion or an error.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.InquiryRepository

class ProfileFetcher(private val profileRepository: InquiryRepository) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return profileRepository.getInquiryNewMark()
    }

}
