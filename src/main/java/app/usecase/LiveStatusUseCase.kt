/*
 * Maps a live id straight to liveRepository.fetchLiveChannel, returning that Flowable without any
 * further transformation.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class LiveStatusUseCase(
    private val liveRepository: LiveRepository
) : ObservableUseCase<String, Any> {
    override fun execute(liveId: String): Flowable<Any> {
        return liveRepository.fetchLiveChannel(liveId)
    }
}
