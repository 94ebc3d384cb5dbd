package app.usecase

import Jy.Completable
import app.data.ProfileRepository

class NoticeUseCase(private val noticeRepository: ProfileRepository) :
    CompletableUseCase<Unit> {
    override fun createSingle(param: Unit): Completable {
        return noticeRepository.updateProfileImage(System.currentTimeMillis())
    }
}
