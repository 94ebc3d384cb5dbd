package app.usecase

import app.data.InquiryRepository
import io.reactivex.Flowable

class ProfileUseCase5(
        private val profileRepository: InquiryRepository
) : ObservableUseCase<Unit> {

    override fun execute(param: Unit): Flowable<Any> = profileRepository.clearInquiryCache()


}

// EOF
