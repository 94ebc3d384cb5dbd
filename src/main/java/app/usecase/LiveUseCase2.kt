package app.usecase

import app.data.UserRepository
import io.reactivex.Flowable

class LiveUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, Any> {
    override fun execute(liveId: String): Flowable<Any> = liveRepository.fetchUserLevel(liveId)
}
