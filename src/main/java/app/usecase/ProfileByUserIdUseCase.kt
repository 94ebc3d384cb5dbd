/*
 * Streams the inquiry repository's fetchInquiryDetail result for a user id, passing the Flowable
 * through unchanged.
 */
package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Flowable

class ProfileByUserIdUseCase(
    private val profileRepository: InquiryRepository
) : ObservableUseCase<String, Any> {

    override fun execute(userId: String): Flowable<Any> {
        return profileRepository.fetchInquiryDetail(userId)
    }
}
