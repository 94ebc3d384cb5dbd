/*
 * Returns the live repository's fetchLiveChannel Flowable for a live id as is, adding nothing.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToStreamUseCase(
    private val galnoToRepository: LiveRepository,
) : ObservableUseCase<String, Any> {

    override fun execute(liveId: String): Flowable<Any> {
        return galnoToRepository.fetchLiveChannel(liveId)
    }
}
