package app.usecase

import app.data.InquiryRepository

class ProfileFetcher(private val profileRepository: InquiryRepository) : CompletableUseCase<Unit> {

    override fun invoke(param: Any?): Jy.b_2 {
        return completable((param as Unit))
    }

    override fun completable(param: Unit): Jy.b_2 {
        return profileRepository.getInquiryNewMark()
    }

}
