package app.dispatch2

import app.feed3.NoticeRepository
import io.reactivex.rxjava3.functions.Function

/** The store tab badge: true when the latest store tab notice is newer than the last store tab view. */
class MappedObservableFactory(
    val repository: NoticeRepository,
) : Function<Pair<Long, Long>, Boolean> {
    override fun apply(times: Pair<Long, Long>): Boolean = times.first > times.second
}
