/*
 * Streams the live session for the liveId given to execute, using LiveRepository.fetchLiveSession.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoTo(
    private val galnoToRepository: LiveRepository
) : ObservableUseCase<String, Any> {
    override fun execute(liveId: String) =
        galnoToRepository.fetchLiveSession(liveId)
}
