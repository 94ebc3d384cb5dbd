package app.usecase

import Jy.Flowable
import app.data.InquiryRepository

class ProfileUseCase(private val profileRepository: InquiryRepository) :
    ObservableUseCase<String, Any> {
    override fun createFlowable(userId: String): Flowable<Any> {
        return profileRepository.fetchInquiryReply(userId)
    }
}
