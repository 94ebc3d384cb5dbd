package app.usecase

import app.data.UserRepository
import app.model7.LimitQuantity
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

class LiveStreamUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, Optional<LimitQuantity>> {

    override fun execute(liveId: String): Flowable<Optional<LimitQuantity>> {
        return liveRepository.fetchUserAddress(liveId)
            // CaseSwitchFunction kind 18 and FeedActionFunction kind 1, written out here.
            .map { live -> live.hasLimitQuantity }
            .distinctUntilChanged()
            .switchMap { hasLimit ->
                // When the flag is false, an empty Optional is emitted instead of fetching.
                if (hasLimit) liveRepository.fetchUserPoint(liveId).map { Optional.of(it) }
                else Flowable.just(Optional.empty())
            }
            .distinctUntilChanged()
    }
}
