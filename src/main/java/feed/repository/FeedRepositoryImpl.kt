package feed.repository

import androidx.room.withTransaction
import app.feed.dao.ContentEntryDao
import app.feed.dao.EntryDao
import app.feed.dao.FeedEntryEntityDao
import app.feed.dao.MoreListDao
import app.feed.dao.ShortsEntryDao
import app.feed.dao.StoryEntryDao
import app.feed.dao.UserEntryDao
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.remote.model.ExceptFeedBody
import co.dalleno.feed.data.source.remote.model.FeedListResponse
import app.convert.orZero
import core.util.orFalse
import feed.cache.FeedFollowingViewModeCache
import feed.database.TransactionRunner
import feed.store.FeedEntryStore
import feed.remote.api.FeedRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class FeedRepositoryImpl(
    private val api: FeedRemoteApi,
    private val entryDao: EntryDao,
    private val moreListDao: MoreListDao,
    private val feedEntryDao: FeedEntryEntityDao,
    private val contentEntryDao: ContentEntryDao,
    private val shortsEntryDao: ShortsEntryDao,
    private val storyEntryDao: StoryEntryDao,
    private val userEntryDao: UserEntryDao,
    private val feedListIdContainer: FeedEntryListIdCache,
    private val feedEntryDataStore: FeedEntryStore,
    private val rallaVexViewModeCache: FeedFollowingViewModeCache,
    private val transactionRunner: TransactionRunner
) : FeedRepository {

    internal val feedEntryMapper = FeedEntryMapper()

    override suspend fun blockFeed(feedId: String) {
        // The four lookups and the insert share one transaction, so the inserted entries match a
        // single consistent read of the four tables.
        transactionRunner.database.withTransaction {
            val entries = mutableListOf<Entry>()
            contentEntryDao.getContentEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            storyEntryDao.loadStoryEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            shortsEntryDao.loadShortsEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            userEntryDao.getUserEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            // All gathered entries go in one call; if none of the four tables holds rows for this
            // feed, the call gets an empty array.
            entryDao.insertEntries(*entries.toTypedArray())
        }
    }

    override suspend fun clearFeed(feedId: String) {
        userEntryDao.deleteUserEntries(feedId)
    }

    override suspend fun resetFeed(feedType: String) {
        rallaVexViewModeCache.state.emit(feedType)
    }

    override fun observeFeedUpdates(): StateFlow<String?> {
        return rallaVexViewModeCache.updates
    }

    override suspend fun postLikeStory(likeCount: Int, storyId: String) {
        // The remote call runs before the local write, so a failing request leaves the stored
        // story unchanged.
        api.refreshFeedPage(storyId)
        // The true flag and the given count go to the local store only after the request returns.
        storyEntryDao.loadStoryPage(true, likeCount, storyId)
    }

    override suspend fun deleteLikeStory(likeCount: Int, storyId: String) {
        // As with liking, the local page is written only after the remote call returns without
        // throwing.
        api.getFeedPage(storyId)
        storyEntryDao.loadStoryPage(false, likeCount, storyId)
    }

    /**
     * Null emissions, when no row exists for the id, are dropped, so the flow stays silent rather
     * than emitting null.
     */
    override fun observeFeedItems(storyId: String): Flow<StoryEntry> {
        return storyEntryDao.observeStoryEntries(storyId)
            .filterNotNull()
            .map { it.toStoryEntry() }
    }

    override suspend fun exceptNotInterestedFeed(
        feedType: String,
        uniqueId: String,
        feedId: String
    ) {
        // The remote call comes first; if it throws, the transaction below never runs and the
        // local entry stays.
        api.exceptNotInterestedFeed(ExceptFeedBody(feedType, uniqueId, feedId))
        transactionRunner.database.withTransaction {
            // The feed entry is looked up by feed type, not by feedId; the lookup and the delete
            // share one transaction so the id read is still current when deleted.
            val entryId = feedEntryDao.getFeedEntryById(feedType).entryId
            entryDao.deleteEntry(entryId)
        }
    }

    override fun observeFeed(shortsId: String): Flow<ShortsEntry> {
        return shortsEntryDao.observeShortsEntries(shortsId)
            .filterNotNull()
            .map { it.toShortsEntry() }
    }

    override fun getFeedPagingSource(contentId: String): Flow<ContentEntryWithDetails> {
        return contentEntryDao.observeContentEntries(contentId)
            .filterNotNull()
            .map { it.toContentEntryWithDetails() }
    }

    /**
     * The list id depends on contentId, so each content, and null, observes its own stored list.
     */
    override fun observeRecommendFeed(contentId: Long?): Flow<List<FeedEntry>?> {
        val feedListId = feedListIdContainer.getRecommendFeedEntryListId(contentId)
        return entryDao.observeEntry(feedListId)
            .map { entry -> feedEntryMapper.map(entry) }
    }

    override suspend fun loadRecommendFeed(contentId: Long?, isFirst: Boolean) {
        val moreState =
            moreListDao.findByEntryListId(feedListIdContainer.getRecommendFeedEntryListId(contentId))
        // A first load always fetches from cursor 0, whatever more-state is stored for the list.
        if (isFirst) {
            // Later pages load only when the stored state for this list says more exist; a missing
            // row counts as no more, so nothing is fetched until a first load has stored one.
            loadRecommendFeedPage(contentId, 0L)
        } else if (!moreState?.more.orFalse()) {
            return
        } else {
            // The next page starts from the cursor stored with the previous page; a null cursor
            // becomes 0, the same start a first load uses.
            loadRecommendFeedPage(contentId, moreState?.cursor.orZero())
        }
    }


    override suspend fun loadPlayingRecommendFeed(
        entryId: String?,
        contentId: Long?,
        uniqueId: String,
        isFirst: Boolean
    ) {
        // This reads the content-recommend list, the same list loadFollowingPage writes to, so the
        // stored cursor and the saved page stay paired.
        val moreState = moreListDao.findByEntryListId(
            feedListIdContainer.getBriviZoFeedEntryListId(contentId)
        )
        if (isFirst) {
            loadFollowingPage(entryId, 0L, uniqueId, contentId)
        } else if (!moreState?.more.orFalse()) {
            return
        } else {
            loadFollowingPage(entryId, moreState?.cursor.orZero(), uniqueId, contentId)
        }
    }


    override fun observeFeedState(feedType: String): Flow<List<FeedEntry>?> {
        return entryDao.observeEntry(feedListIdContainer.getContentFollowingFeedEntryListId(feedType))
            .map { entry -> feedEntryMapper.map(entry) }
    }

    override fun createFeedKey(entryId: String?, uniqueId: String?): Flow<List<FeedEntry>?> {
        return entryDao.observeEntry(feedListIdContainer.getFollowingFeedEntryListId(entryId, uniqueId))
            .map { entry -> feedEntryMapper.map(entry) }
    }

    override suspend fun loadPlayingFollowingFeed(
        entryId: String?,
        uniqueId: String,
        isFirstLoad: Boolean
    ) {
        // The more-state is read from the list keyed by uniqueId alone, matching the list
        // loadPlayingFollowingFeedPage writes.
        val moreState = moreListDao.findByEntryListId(
            feedListIdContainer.getContentFollowingFeedEntryListId(uniqueId)
        )
        if (isFirstLoad) {
            loadPlayingFollowingFeedPage(entryId, uniqueId, 0L)
        } else if (!moreState?.more.orFalse()) {
            return
        } else {
            loadPlayingFollowingFeedPage(entryId, uniqueId, moreState?.cursor.orZero())
        }
    }

    override suspend fun loadFollowingFeed(
        entryId: String?,
        uniqueId: String?,
        isFirstLoad: Boolean
    ) {
        val moreState = moreListDao.findByEntryListId(
            feedListIdContainer.getFollowingFeedEntryListId(entryId, uniqueId)
        )
        if (isFirstLoad) {
            loadFollowingFeedPage(entryId, uniqueId, 0L)
        } else if (!moreState?.more.orFalse()) {
            return
        } else {
            loadFollowingFeedPage(entryId, uniqueId, moreState?.cursor.orZero())
        }
    }

    override fun observePlayingRecommendFeed(contentId: Long?): Flow<List<FeedEntry>?> {
        return entryDao.observeEntry(feedListIdContainer.getBriviZoFeedEntryListId(contentId))
            .map { entry -> feedEntryMapper.map(entry) }
    }

    private suspend fun loadFollowingFeedPage(
        entryId: String?,
        uniqueId: String?,
        cursor: Long
    ) {
        // The entry and unique ids go in the third and fourth arguments here, while the playing
        // variant below passes them first and third.
        val response = api.getFollowingFeed(
            null,
            cursor,
            entryId,
            uniqueId
        )
        val listId = feedListIdContainer.getFollowingFeedEntryListId(entryId, uniqueId)
        saveFeedResponse(response, listId, cursor)
    }

    private suspend fun loadPlayingFollowingFeedPage(
        entryId: String?,
        uniqueId: String,
        cursor: Long
    ) {
        val response = api.getFollowingFeed(
            entryId,
            cursor,
            uniqueId,
            null
        )
        val listId = feedListIdContainer.getContentFollowingFeedEntryListId(uniqueId)
        saveFeedResponse(response, listId, cursor)
    }

    private suspend fun loadFollowingPage(
        entryId: String?,
        cursor: Long,
        uniqueId: String?,
        contentId: Long?
    ) {
        val response = api.getRecommendFeed(
            entryId,
            cursor,
            uniqueId,
            contentId
        )
        val listId = feedListIdContainer.getBriviZoFeedEntryListId(contentId)
        saveFeedResponse(response, listId, cursor)
    }

    private suspend fun loadRecommendFeedPage(
        entryId: Long?,
        cursor: Long
    ) {
        // contentId is passed in the fourth argument; no entry or unique id is sent for this list.
        val response = api.getRecommendFeed(
            null,
            cursor,
            null,
            entryId
        )
        val listId = feedListIdContainer.getRecommendFeedEntryListId(entryId)
        saveFeedResponse(response, listId, cursor)
    }

    /**
     * Every page loader ends here; the cursor is passed through so the store knows which page of
     * the list it is writing, with 0 meaning the first.
     */
    private suspend fun saveFeedResponse(
        feedListResponse: FeedListResponse,
        listId: Long,
        cursor: Long
    ) {
        // The store's writes for one page run in a single transaction, so observers of the list
        // never see a page half written.
        transactionRunner.database.withTransaction {
            feedEntryDataStore.saveInternal(cursor, listId, feedListResponse)
        }
    }

}
