/*
 * Streams system info for one live id as a Flowable, delegating directly to the repository's live
 * status fetch.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.UserRepository
import app.model7.LiveSysInfo

class LiveStatusUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, LiveSysInfo> {
    override fun execute(liveId: String): Flowable<LiveSysInfo> {
        return liveRepository.fetchLiveStatus(liveId)
    }
}
