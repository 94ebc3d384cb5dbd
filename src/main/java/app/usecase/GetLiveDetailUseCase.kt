package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.UserRepository

class GetLiveDetailUseCase(private val liveRepository: UserRepository) : ObservableUseCase<String, Any> {

    /**
     * Passes the id to observeUserBadges; emissions are typed as Any.
     */
    override fun execute(liveId: String): Flowable<Any> {
        return liveRepository.observeUserBadges(liveId)
    }
}
