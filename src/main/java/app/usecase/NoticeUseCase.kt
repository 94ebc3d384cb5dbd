/*
 * Ignores its Unit parameter and calls updateProfileImage with the current time in milliseconds,
 * which is read when execute runs.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ProfileRepository

class NoticeUseCase(private val noticeRepository: ProfileRepository) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return noticeRepository.updateProfileImage(System.currentTimeMillis())
    }
}
