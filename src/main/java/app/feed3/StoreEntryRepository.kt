/*
 * Serves the store entry list under the list id kept for the key "Store". fetchViewCount watches
 * the stored entries for that id and maps each one with its position. observeViewCount loads one
 * page from the store API and saves it under the same id. Because the watcher and the loader share
 * that id, a saved page brings the watched list up to date.
 */
package app.feed3

import api.contentqna.StoreApi
import app.cache.KeyIdCache
import app.data.ViewCountApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.StoreEntryRelationMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import moreList.EntryDataStore
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.StoreEntryResponse

class StoreEntryRepository(
    @JvmField val storeApi: StoreApi,
    @JvmField val moreListDao: MoreListDao,
    @JvmField val entryDao: CommentEntryDao2,
    @JvmField val storeEntryDataStore: EntryDataStore<StoreEntryResponse>,
    @JvmField val productEntryDataStore: EntryDataStore<ProductEntryResponse>,
    @JvmField val bannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    @JvmField val entryListIdGenerator: KeyIdCache,
    @JvmField val storeEntryRelationToStoreEntry: StoreEntryRelationMapper
) : ViewCountApi {

    /**
     * Indexes start at 0 and follow the order in which the dao gives the entries.
     */
    override fun fetchViewCount(): Flowable<List<Any>> {
        val entryListId = entryListIdGenerator.idFor("Store")
        // The stored entries are watched straight away, so a page stored after subscribing still
        // reaches the observer.
        @Suppress("UNCHECKED_CAST")
        return (entryDao.observeStoreEntries(entryListId) as Flowable<List<Any>>).map { entries ->
            entries.mapIndexed { index, entry -> storeEntryRelationToStoreEntry.map(index, entry) }
        }
    }

    override fun observeViewCount(force: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor("Store")
        // Unless forced, the stored list is checked first: a list with no more pages gives no
        // starting value, so nothing is loaded.
        val cursor = if (!force) {
            // The Maybe is also empty when no list row is stored, so nothing is requested then
            // either.
            moreListDao.findByEntryListId(entryListId).filter { it.more }.map { it.cursor }
        } else Maybe.just(0L)
        // A cursor of 0 marks the first page, and only then is the third argument of saveMoreList
        // true. A forced load passes true, while a stored cursor of 20 passes false.
        return cursor.flatMapCompletable { value ->
            storeApi.getStoreList(value)
                .doOnSuccess { storeEntryDataStore.saveMoreList(entryListId, it, value == 0L) }
                .ignoreElement()
        }
    }
}
