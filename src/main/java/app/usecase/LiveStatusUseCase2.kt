package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.UserRepository

class LiveStatusUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, LiveTopic> {
    override fun execute(liveId: String): Flowable<LiveTopic> {
        return liveRepository.observeLiveStatus(liveId = liveId)
    }
}
