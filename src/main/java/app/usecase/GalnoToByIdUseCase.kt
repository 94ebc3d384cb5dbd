/*
 * Streams the live repository's observeLiveProfile result for a live id, passed through without
 * change.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToByIdUseCase(
    private val galnoToRepository: LiveRepository,
) : ObservableUseCase<String, Any> {

    override fun execute(liveId: String): Flowable<Any> {
        return galnoToRepository.observeLiveProfile(liveId)
    }
}
