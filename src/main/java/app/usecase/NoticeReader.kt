/*
 * Forwards the Long id to observeProfileDetail and returns the resulting Completable without
 * further work.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ProfileRepository

class NoticeReader(private val noticeRepository: ProfileRepository) : CompletableUseCase<Long> {

    override fun execute(id: Long): Completable {
        return noticeRepository.observeProfileDetail(id)
    }
}
