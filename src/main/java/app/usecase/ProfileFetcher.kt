package app.usecase

import app.data.InquiryRepository

class ProfileFetcher(private val profileRepository: InquiryRepository) : CompletableUseCase<Unit> {

    override fun invoke(param: Any?): Jy.b_2 {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Jy.b_2 {
        return profileRepository.getInquiryNewMark()
    }

}
