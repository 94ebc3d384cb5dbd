package app.feed3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Records [userId] (the time the store tab was viewed) as the last store tab view, for each store tab notice time. */
class ElapsedTimeStoreHandler(
    val userId: Long,
    val repository: NoticeRepository,
) : Function<Long, CompletableSource> {
    override fun apply(storeTabNoticeAt: Long): CompletableSource =
        Completable.fromAction { repository.noticePrefs.latestStoreTabViewAt.set(userId) }
}
