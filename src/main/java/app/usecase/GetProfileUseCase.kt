/*
 * Passes the given id to the repository's deleteInquiry and returns that Completable unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.InquiryRepository

class GetProfileUseCase(
    private val profileRepository: InquiryRepository
) : CompletableUseCase<String> {

    override fun execute(userId: String): Completable {
        return profileRepository.deleteInquiry(userId)
    }
}
