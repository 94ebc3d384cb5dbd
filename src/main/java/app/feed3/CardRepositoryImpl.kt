/*
 * Loads paged card feeds from the feed API into local list stores and exposes the stored lists as
 * streams of mapped cards. Each loader (observePagingState, pagingWindow, pagingLoaded) turns a
 * string key into a list id and picks a cursor with loadCursor. It then fetches one page and saves
 * it to both data stores before completing. The readers (pagingFirst, pagingNext, pagingRange)
 * observe the same keys through observeEntries, so a reader shows a page only after the matching
 * loader has stored it.
 */
package app.feed3

import api.contentqna.FeedApi
import app.cache.KeyIdCache
import app.data.PagingApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.CardEntryRelationMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import moreList.EntryDataStore
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.database.model.CardEntryViewWithRelation

class CardRepositoryImpl(
    private val cardApi: FeedApi,
    private val moreListDao: MoreListDao,
    private val cardDataStore: EntryDataStore<CardEntryResponse>,
    private val cardContentDataStore: EntryDataStore<CardEntryResponse>,
    private val entryDao: CommentEntryDao2,
    private val cardEntryViewWithRelationToCard: CardEntryRelationMapper,
    private val entryListIdGenerator: KeyIdCache,
) : PagingApi {

    override fun observePagingState(forceRefresh: Boolean): Completable {
        // Both keys are resolved on every call. The same response goes to the card store under id
        // and to the content store under contentId, so the two lists are paged together.
        val id = entryListIdGenerator.idFor("DiscoverFollowing")
        val contentId = entryListIdGenerator.idFor("DiscoverFollowingContents")

        // If loadCursor is empty because the stored list says no more pages, this completes
        // without a request. Single.fromPublisher signals an error if the API flowable emits
        // nothing or more than one item.
        return loadCursor(id, forceRefresh).flatMapCompletable { cursor ->
            Single.fromPublisher(cardApi.getFollowFeed(cursor).toFlowable())
                .doOnSuccess { response ->
                    cardDataStore.saveMoreList(id, response, cursor == 0L)
                    // The third argument is true only for cursor 0, the first page. For example,
                    // forceRefresh = true yields cursor 0, so both stores get true.
                    cardContentDataStore.saveMoreList(contentId, response, cursor == 0L)
                }
                .ignoreElement()
        }
    }

    override fun pagingFirst(): Flowable<List<Any>> {
        val id = entryListIdGenerator.idFor("DiscoverFollowing")
        return observeEntries(id)
    }

    /**
     * This reads the "ValnoLio" list, which pagingLoaded fills.
     */
    override fun pagingNext(): Flowable<List<Any>> {
        val id = entryListIdGenerator.idFor("ValnoLio")
        return observeEntries(id)
    }

    override fun pagingWindow(window: Int, lastPosition: Int, forceRefresh: Boolean): Completable {
        // Window and position are built into the key. So pagingWindow(3, 40, …) writes under
        // "3ReviewHome40", the same key pagingRange(3, 40) reads.
        val id = entryListIdGenerator.idFor("${window}ReviewHome${lastPosition}")
        val contentId = entryListIdGenerator.idFor("${window}ReviewHomeContents${lastPosition}")

        // flatMapSingle on the Maybe gives a Maybe, so an empty cursor here also completes without
        // a request. ignoreElement then drops the response once it is saved.
        return loadCursor(id, forceRefresh)
            .flatMapSingle { cursor ->
                Single.fromPublisher(cardApi.getReviewHome(window, lastPosition, cursor).toFlowable())
                    .doOnSuccess { response ->
                        cardDataStore.saveMoreList(id, response, cursor == 0L)
                        cardContentDataStore.saveMoreList(contentId, response, cursor == 0L)
                    }
            }
            .ignoreElement()
    }

    override fun pagingLoaded(forceRefresh: Boolean): Completable {
        val id = entryListIdGenerator.idFor("ValnoLio")
        val contentId = entryListIdGenerator.idFor("ValnoLioContents")

        return loadCursor(id, forceRefresh).flatMapCompletable { cursor ->
            Single.fromPublisher(cardApi.getGripperRecommendations(cursor).toFlowable())
                .doOnSuccess { response ->
                    cardDataStore.saveMoreList(id, response, cursor == 0L)
                    cardContentDataStore.saveMoreList(contentId, response, cursor == 0L)
                }
                .ignoreElement()
        }
    }

    override fun pagingRange(fromSec: Int, toSec: Int): Flowable<List<Any>> {
        // This only reads. fromSec and toSec must equal the window and lastPosition given to
        // pagingWindow for the keys to match.
        val id = entryListIdGenerator.idFor("${fromSec}ReviewHome${toSec}")
        return observeEntries(id)
    }

    /**
     * The entries stored for this id, following each store (empty until the first page is
     * stored), read off the main thread.
     */
    private fun observeEntries(entryId: Long): Flowable<List<Any>> {
        // The DAO result is cast to a Flow of relation rows. Each emission is remapped as a whole
        // list, and the row's position (0, 1, 2, …) is passed to the mapper with it.
        return (entryDao.observeEntryMedia(entryId) as Flow<List<CardEntryViewWithRelation>>).asFlowable()
            .map { list -> list.mapIndexed { index, card -> cardEntryViewWithRelationToCard.map(index, card) } }
    }

    /** Cursor to load from: 0 on a forced refresh, else the stored cursor if more pages are left. */
    private fun loadCursor(entryListId: Long, forceRefresh: Boolean): Maybe<Long> {
        // A forced refresh ignores the stored state and starts from 0.
        return if (forceRefresh) {
            Maybe.just(0L)
        } else {
            // A stored row whose more flag is false gives an empty Maybe, which the loaders treat
            // as nothing left to fetch.
            moreListDao.findByEntryListId(entryListId)
                .filter { it.more }
                .map { it.cursor }
        }
    }
}
