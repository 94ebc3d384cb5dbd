package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.InquiryRepository

class ProfileLoader(private val profileRepository: InquiryRepository) : ObservableUseCase<Unit> {

    override fun invoke(param: Any?): Flowable<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Flowable<Int> {
        return profileRepository.observeInquiryNewCount()
    }

}
