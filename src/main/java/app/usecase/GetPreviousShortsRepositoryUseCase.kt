package app.usecase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import shorts.usecase.ShortsKeyDomain

/**
 * The shorts played in the app's run, each with when it was left: a promotion shorts list player marks the shorts
 * it moves away from, and lists the shorts played since it opened before its own list.
 */
class GetPreviousShortsRepositoryUseCase {

    /** A played shorts and the time ([playedAtMs], epoch milliseconds) it was left. */
    data class PlayedShorts(val shortsId: String, val coverUrl: String, val playedAtMs: Long)

    private val played = BehaviorProcessor.createDefault(emptyList<PlayedShorts>())

    /** The shorts played at or after [startTimeMs], oldest first, once each, without the opened [shortsId]. */
    fun observe(startTimeMs: Long, shortsId: String): Flowable<List<PlayedShorts>> =
        played.map { list ->
            list.filter { it.playedAtMs >= startTimeMs && it.shortsId != shortsId }
                .reversed().distinctBy { it.shortsId }.reversed()
        }

    /** A move between two pages: the shorts left ([from]) counts as played now; a page not listed marks nothing. */
    fun markPlayedShorts(from: ShortsKeyDomain?, to: ShortsKeyDomain?) {
        if (from == null || to == null || from.shortsId == to.shortsId) return
        synchronized(played) {
            played.onNext(played.value.orEmpty() + PlayedShorts(from.shortsId, from.coverUrl, System.currentTimeMillis()))
        }
    }
}
