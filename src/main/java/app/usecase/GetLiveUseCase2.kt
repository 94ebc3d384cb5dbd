package app.usecase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.toFlowable
import app.data.UserRepository
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.model7.TimeDeal

class GetLiveUseCase2(
    private val liveRepository: UserRepository
) : ObservableUseCase<String, Optional<TimeDeal.Time>> {

    /**
     * The first distinctUntilChanged stops switchMap from restarting its inner stream for a
     * repeated mapped value. The last one drops repeated results from that inner stream.
     */
    override fun execute(liveId: String): Flowable<Optional<TimeDeal.Time>> {
        return liveRepository.fetchUserAddress(liveId)
            // MappingFunction kind 17 and the kind-4 switch, written out here.
            .map { live -> live.hasTimeDeal }.distinctUntilChanged()
            .switchMap { hasTimeDeal ->
                // Without a time deal an empty Optional is emitted instead of fetching.
                if (hasTimeDeal) liveRepository.fetchUserGroup(liveId).switchMap { timeDeal -> currentTime(timeDeal.timeList) }
                else Flowable.just(Optional.empty())
            }
            .distinctUntilChanged()
    }

    // The deal times as the live's time-deal document lists them (LiveDataMapper kind 22): the
    // times not ended yet and always the last one are reduced to the last two; the last is
    // emitted once the one before it has ended, or at once when it stands alone.
    private fun currentTime(times: List<TimeDeal.Time>): Flowable<Optional<TimeDeal.Time>> =
        times.filterIndexed { index, time -> time.end >= System.currentTimeMillis() || index == times.lastIndex }
            .toFlowable()
            .reduce(Pair(Optional.empty<TimeDeal.Time>(), Optional.empty<TimeDeal.Time>())) { pair, time -> Pair(pair.second, Optional.of(time)) }
            .toFlowable()
            .flatMap { (before, last) ->
                if (before.isPresent) Flowable.just(last).delay(before.get().end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                else Flowable.just(last)
            }
}
