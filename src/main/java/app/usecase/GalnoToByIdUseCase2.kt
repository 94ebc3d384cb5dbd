package app.usecase

import app.data.LiveRepository

class GalnoToByIdUseCase2(private val galnoToRepository: LiveRepository) : ObservableUseCase<String, Any> {

    override operator fun invoke(params: String) = execute(params)

    /**
     * Forwards liveId unchanged; unlike GalnoToUseCase2, it does not wrap values in Optional.
     */
    override fun execute(liveId: String) = this.galnoToRepository.fetchLiveUser(liveId)
}
