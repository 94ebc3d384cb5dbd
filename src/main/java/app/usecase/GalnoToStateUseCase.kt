/*
 * Streams the member list from the live repository's observeLiveMembers for a live id, without any
 * change.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToStateUseCase(
    private val galnoToRepository: LiveRepository,
) : ObservableUseCase<String, List<Any>> {

    override fun execute(liveId: String): Flowable<List<Any>> {
        return galnoToRepository.observeLiveMembers(liveId)
    }
}
