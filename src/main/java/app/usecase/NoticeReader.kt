package app.usecase

import app.data.ProfileRepository

class NoticeReader(private val noticeRepository: ProfileRepository) : CompletableUseCase<Long> {

    override fun invoke(param: Any?): Jy.b_2 {
        return completable(((param) as Number).toLong())
    }

    override fun completable(id: Long): Jy.b_2 {
        return noticeRepository.observeProfileDetail(id)
    }
}
