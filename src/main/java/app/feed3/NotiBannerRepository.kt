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
import moreList.EntryDataStore
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.NotiEntryResponse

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
    override fun fetchDataFlag(editTime: String): Flowable<List<EntryViewMapped>> {
        // This id comes from idFor on a prefixed key, while the other methods use notiId; the two
        // are not shown to match.
        val entryListId = entryListIdGenerator.idFor("NotiBanner" + editTime)
        return entryDao.observeChildEntries(entryListId)
            .map {
                list ->
                var position=0
                // Positions count up from 0 in list order, so the first child entry is position 0
                // and the third is position 2; the counter restarts with each emitted list.
                list.map { EntryViewMapped(position++,it.entry) }
            }
    }

    override fun observeDataSet(editTime: String, byServerFlag: Boolean): Completable {
        val entryListId = entryListIdGenerator.notiId(editTime)
        // A server refresh starts at cursor 0; otherwise continue from the stored cursor, if there is one.
        return if (byServerFlag) {
            Maybe.just(0L)
        } else {
            // When no stored row or no cursor exists, the Maybe completes empty and no request is
            // made, so the Completable just completes.
            moreListDao.findByEntryListId(entryListId)
                .toSingle()
                .filter { it.cursor != null }
                .map { it.cursor!! }
        }.flatMapCompletable {
            cursor ->
            notificationApi.getNotiBanner(editTime, cursor)
                .ignoreElement()
        }
    }

    override fun loadDataResult(editTime: String): Flowable<List<EntlabUserMapViewEntity>?> {
        val entryListId = entryListIdGenerator.notiId(editTime)
        // Entries are observed only once a stored row exists for this list id; toSingle makes a
        // missing row an error instead.
        return moreListDao.findByEntryListId(entryListId)
            .toSingle()
            .flatMapPublisher { entryDao.observeEntryLink(entryListId) }
    }
}
