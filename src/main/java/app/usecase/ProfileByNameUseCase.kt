package app.usecase

import app.data.InquiryRepository
import io.reactivex.rxjava3.core.Single

class ProfileByNameUseCase(
    private val profileRepository: InquiryRepository
) : SingleUseCase<String, Any> {

    /**
     * The user name is passed unchanged to observeInquiryType.
     */
    override fun execute(userName: String): Single<Any> {
        return profileRepository.observeInquiryType(userName)
    }
}
