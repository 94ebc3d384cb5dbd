package app.usecase

import app.data.ProfileRepository

class NoticeReader(private val noticeRepository: ProfileRepository) : CompletableUseCase<Long> {

    override fun invoke(param: Any?): Jy.b_2 {
        return execute(((param) as Number).toLong())
    }

    override fun execute(id: Long): Jy.b_2 {
        return noticeRepository.observeProfileDetail(id)
    }
}
