package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

class LiveStatusUseCase(
    private val liveRepository: UserRepository
) : ObservableUseCase<String, Any> {
    override fun execute(liveId: String): Flowable<Any> {
        return liveRepository.fetchLiveChannel(liveId)
    }
}
