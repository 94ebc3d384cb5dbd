package app.feed3

import api.contentqna.NotificationApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.DataSource
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.BannerEntryMapper
import app.mapper.NotiEntryViewMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import moreList.EntryDataStore
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.NotiEntryResponse
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.NotiEntryView
import app.model7.BannerEntry
import app.model7.NotificationItem

class NotiBannerRepository(
    private val notificationApi: NotificationApi,
    private val moreListDao: MoreListDao,
    private val entryDao: CommentEntryDao2,
    private val notificationEntryDataStore: EntryDataStore<NotiEntryResponse>,
    private val bannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    private val notificationMapper: NotiEntryViewMapper,
    private val bannerMapper: BannerEntryMapper,
    private val entryListIdGenerator: KeyIdCache,
    private val transactionRunner: Executor2
): DataSource
{
    override fun fetchDataFlag(editTime: String?): Flowable<List<BannerEntry>> {
        // Banners are kept in their own list ("NotiBanner" key, filled by observeDataSet), apart
        // from the notifications under notiId.
        val entryListId = entryListIdGenerator.idFor("NotiBanner" + editTime)
        return (entryDao.observeChildEntries(entryListId) as Flow<List<BannerEntryView>>).asFlowable()
            .map { list -> list.map(bannerMapper::map) }
    }

    override fun observeDataSet(editTime: String?, byServerFlag: Boolean): Completable {
        val entryListId = entryListIdGenerator.notiId(editTime.toString())
        // A server refresh starts at cursor 0; otherwise continue from the stored cursor, if there is one.
        return if (byServerFlag) {
            Maybe.just(0L)
        } else {
            // When no stored row exists or no more pages are left, the Maybe completes empty and no
            // request is made, so the Completable just completes.
            moreListDao.findByEntryListId(entryListId).subscribeOn(Schedulers.io())
                .filter { it.more }
                .map { it.cursor }
        }.flatMapCompletable {
            cursor ->
            notificationApi.getNotifications(editTime, cursor)
                .doOnSuccess { response ->
                    // A first page replaces the stored notifications and banners; a later page adds notifications.
                    notificationEntryDataStore.saveMoreList(
                        entryListId, MoreListResponse(response.cursor, response.more, response.timestamp, response.list, response.total), cursor == 0L,
                    )
                    response.bannerList?.let { bannerEntryDataStore.persistEntries(entryListIdGenerator.idFor("NotiBanner" + editTime), true, it) }
                }
                .ignoreElement()
        }
    }

    override fun loadDataResult(editTime: String?): Flowable<List<NotificationItem>> {
        val entryListId = entryListIdGenerator.notiId(editTime.toString())
        // The stored entries, read as the banners are: empty until the first page is stored (the list
        // is observed before that page arrives; waiting on a stored more-list row failed there).
        return (entryDao.observeEntryDate(entryListId) as Flow<List<NotiEntryView>>).asFlowable()
            .map { list -> list.map(notificationMapper::map) }
    }
}
