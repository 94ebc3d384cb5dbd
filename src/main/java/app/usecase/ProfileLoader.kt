package app.usecase

import app.data.InquiryRepository

class ProfileLoader(private val profileRepository: InquiryRepository) : ObservableUseCase<Unit> {

    override fun invoke(param: Any?): Jy.h_2<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Jy.h_2<Int> {
        return profileRepository.observeInquiryNewCount()
    }

}
