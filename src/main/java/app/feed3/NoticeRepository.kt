/*
 * Produces boolean streams by comparing times cached in the notice and store tab stores with the
 * last-viewed times kept in NoticePrefs. It also records a view through NoticeViewComparor. The
 * prefs streams are RxJava 2, so they are bridged with Flowable.fromPublisher before being
 * combined with the RxJava 3 stores. Both sides of each combination are moved to the io scheduler,
 * so the combiners run there.
 */
package app.feed3

import app.data.ProfileRepository
import app.datastore.ElapsedTimeStore
import app.datastore.LongCounterStore
import app.dispatch2.MappedObservableFactory
import app.notice.NoticeViewComparor
import app.prefs2.NoticePrefs
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Compares the cached notice times with the times the notices were last viewed. */
class NoticeRepository(
    val noticePrefs: NoticePrefs,
    val noticeCacheDao: LongCounterStore,
    val shoppingTabNoticeCacheDao: ElapsedTimeStore
) : ProfileRepository {

    /**
     * combineLatest emits nothing until both sources have emitted once. The current time is read
     * only when either side emits, so a notice cached at time 10 000 and viewed at 9 000 keeps
     * yielding true after five days pass, until something emits again.
     */
    override fun observeProfileVisible(): Flowable<Boolean> =
        Flowable.combineLatest(
            noticeCacheDao.counter
                .observeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST),
            Flowable.fromPublisher(noticePrefs.latestNoticeViewAt.asObservable().toFlowable(io.reactivex.BackpressureStrategy.LATEST)).observeOn(Schedulers.io()),
            io.reactivex.rxjava3.functions.BiFunction<Long, Long, Boolean> { visibleAt, noticePrefsAt ->
                // Only notices newer than the last view and from the last five days count.
                visibleAt > noticePrefsAt && visibleAt > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
            }
        )

    /**
     * Each elapsed value goes to ElapsedTimeStoreHandler for this user. The Completable completes
     * only after the elapsed stream completes and every inner Completable has finished.
     */
    override fun observeProfileDetail(userId: Long): Completable =
        shoppingTabNoticeCacheDao.elapsed
            .observeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapCompletable(ElapsedTimeStoreHandler(userId = userId, repository = this))

    /**
     * Pairs the latest store time with the last store tab view time, elapsed first, and converts
     * each pair with MappedObservableFactory.
     */
    override fun fetchProfileImage(): Flowable<Boolean> =
        Flowable.combineLatest(
            shoppingTabNoticeCacheDao.elapsed
                .observeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST),
            Flowable.fromPublisher(noticePrefs.latestStoreTabViewAt.asObservable().toFlowable(io.reactivex.BackpressureStrategy.LATEST)).observeOn(Schedulers.io()),
            io.reactivex.rxjava3.functions.BiFunction<Long, Long, Pair<Long, Long>> { t1, t2 -> t1 to t2 }
        ).map(MappedObservableFactory(repository = this))

    /**
     * Runs NoticeViewComparor on the given value and keeps only completion or an error; the mapped
     * result is discarded.
     */
    override fun updateProfileImage(value: Long): Completable =
        Single.just(value).map(NoticeViewComparor(noticePrefs)).ignoreElement()
}
