/*
 * Passes a user id to the inquiry repository's fetchInquiryReply and returns its Flowable, whose
 * results are typed as Any.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.InquiryRepository

class ProfileUseCase(private val profileRepository: InquiryRepository) :
    ObservableUseCase<String, Any> {
    override fun execute(userId: String): Flowable<Any> {
        return profileRepository.fetchInquiryReply(userId)
    }
}
