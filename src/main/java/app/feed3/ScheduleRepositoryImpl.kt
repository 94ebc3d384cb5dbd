package app.feed3

import api.contentqna.ScheduleApi
import app.adapters.CompletableSourceAdapter
import app.cache.KeyIdCache
import app.data.SessionApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.filters.MoreListFilter
import app.mapper.ScheduleEntryMapper
import app.results.ScheduleResultMapper
import app.rxadapters.ObservableSourceAdapter
import app.rxadapters.SingleSourceAdapter
import app.rxfunctions.ResultMapperAdapter
import app.schedule.CurrentScheduleHandler
import app.schedule.RxCompletables
import app.selectors.MoreListSelector
import moreList.EntryDataStore
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.domain.model.ScheduleDayEntry

class ScheduleRepositoryImpl(
    private val scheduleApi: ScheduleApi,
    private val moreListDao: MoreListDao,
    private val entryDao: CommentEntryDao2,
    private val scheduleEntryDataStore: EntryDataStore<ScheduleEntryResponse>,
    private val scheduleEntryViewToScheduleEntry: ScheduleEntryMapper,
    private val entryListIdGenerator: KeyIdCache
) : SessionApi {

    override val sessionStore: iz.a_2<List<ScheduleDayEntry>> = iz.a_2()

    /**
     * Fetch and observe derive the entry list id from the same "SchedulesByDate" plus date key, so
     * both address the same stored list.
     */
    override fun fetchSessionState(date: String, forceRefresh: Boolean): Wy.k_2<*> {
        val entryListId = entryListIdGenerator.idFor("SchedulesByDate$date")

        // A forced refresh skips reading the stored list and starts from 0
        val fetchLocalFrom: Jy.l_2<Long> = if (forceRefresh) Jy.l_2.c(0L) else Wy.t_2(
            Wy.j_2(
                moreListDao.findByEntryListId(entryListId).w(),
                EntityPredicateAdapter(3, MoreListFilter(14))
            ),
            EntityMapAdapter(5, MoreListSelector(10))
        )

        // The refresh step receives this repository, the date and the entry list id, so it writes
        // under the same id that observeSessionState reads.
        return Wy.k_2(fetchLocalFrom, CompletableSourceAdapter(11, ScheduleRefreshLambda(this, date, entryListId)))
    }

    override fun observeSessionState(date: String): Vy.P_2<*, *> {
        val entryListId = entryListIdGenerator.idFor("SchedulesByDate$date")
        // Each stored list emission is switched to an entry source built from the entry list id.
        val entryListSource = Zy.p_2(
            moreListDao.findByEntryListId(entryListId).w(),
            ObservableSourceAdapter(10, EntryListLambda(1, entryListId, this))
        )
        return Vy.P_2(entryListSource, ResultMapperAdapter(16, ScheduleResultMapper(this, 15)))
    }

    /**
     * Only completion matters here: the current session response is handled by
     * CurrentScheduleHandler and its value is then dropped.
     */
    override fun fetchCurrentSession(): Uy.l_2<*> {
        return RxCompletables.ignoreElement(
            Zy.k_2(scheduleApi.currentSession(), SingleSourceAdapter(5, CurrentScheduleHandler(this, 18))),
            "ignoreElement(...)"
        )
    }
}
