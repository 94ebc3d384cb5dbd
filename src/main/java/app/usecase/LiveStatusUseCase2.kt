package app.usecase

import app.data.UserRepository

class LiveStatusUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase3<String, LiveTopic> {
    override fun observe(liveId: String): Flowable<LiveTopic> {
        return liveRepository.observeLiveStatus(liveId = liveId)
    }
}
