package app.feed3

import app.common2.toFlowable2
import app.data.ProfileRepository
import app.datastore.ElapsedTimeStore
import app.datastore.LongCounterStore
import app.dispatch2.MappedObservableFactory
import app.notice.NoticeViewComparor
import app.prefs.asFlowable
import app.prefs2.NoticePrefs
import java.util.concurrent.TimeUnit

/** Compares the cached notice times with the times the notices were last viewed. */
class NoticeRepository(
    val noticePrefs: NoticePrefs,
    val noticeCacheDao: LongCounterStore,
    val shoppingTabNoticeCacheDao: ElapsedTimeStore
) : ProfileRepository {

    /**
     * A notice shows only when it is newer than the last view and less than five days old, e.g.
     * one from six days ago stays hidden even if unseen.
     */
    override val profileVisible: Jy.h_2<Boolean>
        get() = Jy.h_2.j(
            noticeCacheDao.latestNoticeFlow
                .observeOn(kz.a_2.c)
                .toFlowable2(),
            Vy.j_2(noticePrefs.latestNoticeViewAt.asFlowable().J(kz.a_2.c)),
            io.reactivex.rxjava3.functions.BiFunction<Long, Long, Boolean> { visibleAt, noticePrefsAt ->
                // Only notices newer than the last view and from the last five days count.
                visibleAt > noticePrefsAt && visibleAt > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
            }
        )

    /**
     * Both the user id and this repository go to the handler for each store tab notice time.
     */
    override fun observeProfileDetail(userId: Long): Vy.v_2<*> =
        shoppingTabNoticeCacheDao.storeTabNoticeFlow
            .observeOn(kz.a_2.c)
            .toFlowable2()
            .y(ElapsedTimeStoreHandler(userId = userId, repository = this)) as Vy.v_2<*>

    /**
     * Pairs the latest store tab notice time with the last store tab view time, in that order, for
     * the factory.
     */
    override fun fetchProfileImage(): Vy.P_2<*, *> =
        Vy.P_2(
            Jy.h_2.j(
                shoppingTabNoticeCacheDao.storeTabNoticeFlow
                    .observeOn(kz.a_2.c)
                    .toFlowable2(),
                Vy.j_2(noticePrefs.latestStoreTabViewAt.asFlowable().J(kz.a_2.c)),
                io.reactivex.rxjava3.functions.BiFunction<Long, Long, Pair<Long, Long>> { t1, t2 -> t1 to t2 }
            ),
            MappedObservableFactory(repository = this)
        )

    /**
     * The value is wrapped in a single and handed with the prefs to NoticeViewComparor.
     */
    override fun updateProfileImage(value: Long): Uy.l_2<*> =
        Uy.l_2(Zy.k_2(Jy.A_2.j(value), NoticeViewComparor(noticePrefs)))
}
