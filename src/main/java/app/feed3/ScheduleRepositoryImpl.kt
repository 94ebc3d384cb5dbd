package app.feed3

import api.contentqna.ScheduleApi
import app.cache.KeyIdCache
import app.data.SessionApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.ScheduleEntryMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.BehaviorSubject
import moreList.EntryDataStore
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.database.views.ScheduleEntryView
import show.grip.domain.model.ScheduleDayEntry
import show.grip.domain.model.ScheduleEntry

class ScheduleRepositoryImpl(
    private val scheduleApi: ScheduleApi,
    private val moreListDao: MoreListDao,
    private val entryDao: CommentEntryDao2,
    private val scheduleEntryDataStore: EntryDataStore<ScheduleEntryResponse>,
    private val scheduleEntryViewToScheduleEntry: ScheduleEntryMapper,
    private val entryListIdGenerator: KeyIdCache
) : SessionApi {

    private val schedulesSubject = BehaviorSubject.create<List<ScheduleDayEntry>>()

    override fun sessionStore(): BehaviorSubject<List<ScheduleDayEntry>> = schedulesSubject

    /**
     * Fetch and observe derive the entry list id from the same "SchedulesByDate" plus date key, so
     * both address the same stored list.
     */
    override fun fetchSessionState(date: String, forceRefresh: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor("SchedulesByDate$date")

        // A forced refresh skips reading the stored list and starts from 0; otherwise the stored
        // list's cursor is fetched next, and a list with no more pages fetches nothing.
        val fetchFrom: Maybe<Long> = if (forceRefresh) Maybe.just(0L) else
            moreListDao.findByEntryListId(entryListId)
                .filter { it.more }
                .map { it.cursor }

        // Each page is written under the same id that observeSessionState reads; the first page
        // replaces what was stored.
        return fetchFrom.flatMapCompletable { cursor ->
            scheduleApi.fetch(date, cursor)
                .flatMapCompletable { response ->
                    Completable.fromAction { scheduleEntryDataStore.saveMoreList(entryListId, response, cursor == 0L) }
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeSessionState(date: String): Flowable<List<ScheduleEntry>> {
        val entryListId = entryListIdGenerator.idFor("SchedulesByDate$date")
        // The entries stored under this id, read off the main thread and re-emitted as each page is saved.
        return (entryDao.observeScheduleEntries(entryListId) as Flowable<List<ScheduleEntryView>>)
            .map { entries -> entries.map(scheduleEntryViewToScheduleEntry::map) }
    }

    /**
     * Only completion matters here: the current session's days are handed to the session store
     * and the response is then dropped.
     */
    override fun fetchCurrentSession(): Completable {
        return scheduleApi.currentSession()
            .doOnSuccess { response ->
                schedulesSubject.onNext(response.list.map { ScheduleDayEntry(it.day, it.caption, it.dayoff, it.date) })
            }
            .ignoreElement()
    }
}
