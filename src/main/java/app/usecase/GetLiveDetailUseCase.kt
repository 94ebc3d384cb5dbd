package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.UserRepository
import show.grip.domain.model.UserBadge
import java.util.Optional

class GetLiveDetailUseCase(private val liveRepository: UserRepository) : ObservableUseCase<String, Optional<List<UserBadge>>> {

    /**
     * Passes the id to observeUserBadges; emits the badge list, empty when none is held.
     */
    override fun execute(liveId: String): Flowable<Optional<List<UserBadge>>> {
        return liveRepository.observeUserBadges(liveId)
    }
}
