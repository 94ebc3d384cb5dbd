package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToStateUseCase(
    private val galnoToRepository: LiveRepository,
) : ObservableUseCase<String, GalnoToMembers> {

    /**
     * Each call returns its own repository stream for that liveId.
     */
    override fun execute(liveId: String): Flowable<GalnoToMembers> {
        return galnoToRepository.observeLiveMembers(liveId)
    }
}
