/*
 * Passes the user id to submitInquiry and returns the resulting Completable unchanged.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Completable

class UserProfileUseCase(
        val profileRepository: InquiryRepository
) : CompletableUseCase<String> {

    override fun execute(userId: String): Completable = profileRepository.submitInquiry(userId)
}

// EOF
