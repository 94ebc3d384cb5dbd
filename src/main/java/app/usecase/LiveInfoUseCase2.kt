/*
 * Forwards a live id to observeLiveNoticeList and returns the resulting Single as is.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Single

class LiveInfoUseCase2(
    private val liveRepository: UserRepository
) : SingleUseCase<String, Any> {
    override fun execute(liveId: String): Single<Any> {
        return liveRepository.observeLiveNoticeList(liveId)
    }
}
