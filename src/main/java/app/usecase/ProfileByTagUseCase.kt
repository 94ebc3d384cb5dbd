/*
 * Sends a user tag to observeInquiryStatus and returns the resulting Single of Any without
 * changing it.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Single

class ProfileByTagUseCase(
    private val profileRepository: InquiryRepository
) : SingleUseCase<String, Any> {

    override fun execute(userTag: String): Single<Any> {
        return profileRepository.observeInquiryStatus(userTag)
    }
}
