package app.usecase

import app.data.InquiryRepository
import io.reactivex.Flowable

class ProfileByUserIdUseCase(
    private val profileRepository: InquiryRepository
) : ObservableUseCase<String, ProfileDetailModel> {

    /**
     * userId is passed unchanged, and the stream emits whatever detail updates the repository
     * produces.
     */
    override fun execute(userId: String): Flowable<ProfileDetailModel> {
        return profileRepository.fetchInquiryDetail(userId)
    }
}
