package app.usecase

import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.InquiryNewMarkCount
import app.data.InquiryRepository

class ProfileFetcher(private val profileRepository: InquiryRepository) : ObservableUseCase<Unit, InquiryNewMarkCount> {

    override fun execute(param: Unit): Flowable<InquiryNewMarkCount> {
        return profileRepository.getInquiryNewMark()
    }

}
