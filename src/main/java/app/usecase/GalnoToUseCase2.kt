/*
 * Emits the live user for a liveId as an Optional, refetching it through switchMap whenever the
 * mapped live status changes.
 */
package app.usecase

import app.data.LiveRepository
import app.model7.LimitQuantity
import java.util.Optional

class GalnoToUseCase2(private val galnoToRepository: LiveRepository) : ObservableUseCase<String, Optional<LimitQuantity>> {

    override operator fun invoke(params: String) = execute(params)

    /**
     * switchMap drops the previous user stream on each new status, and the last
     * distinctUntilChanged suppresses equal Optionals across those restarts.
     */
    override fun execute(
            liveId: String
    ) = this.galnoToRepository.fetchLiveStatus(liveId)
            .map { liveEntities: ResponsesLiveState -> liveEntities.toLiveStatus() }
            .distinctUntilChanged()
            // Re-subscribe to the live cast whenever the live status changes
            .switchMap { _ ->
                this.galnoToRepository.fetchLiveUser(liveId)
                        .map { galnoTo -> Optional.ofNullable(galnoTo) }
            }
            .distinctUntilChanged()
}
