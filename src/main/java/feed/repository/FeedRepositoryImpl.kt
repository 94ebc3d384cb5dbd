/*
 * Repository that serves feed lists from the local Room database and refreshes them from
 * FeedRemoteApi. Each paged list lives under a numeric list id that FeedEntryListIdCache derives
 * from the caller's keys. A load method reads that list's MoreListEntity for its stored more flag
 * and cursor, fetches one page, and hands the response to saveFeedResponse, which writes it in a
 * single transaction. The observe methods wrap a DAO Flow for the same list id, so callers see new
 * pages once they are written. Story likes and hiding an item call the API first and only then
 * change local rows.
 */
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
import app.util.orFalse
import feed.cache.FeedFollowingViewModeCache
import app.cache.convert.TransactionRunner
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import co.dalleno.feed.data.source.local.model.view.StoryEntryView
import feed.store.FeedEntryStore
import feed.remote.api.FeedRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.feed.entry.FeedEntry
import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation

class FeedRepositoryImpl(
    private val api: FeedRemoteApi,
    internal val entryDao: EntryDao,
    internal val moreListDao: MoreListDao,
    private val feedEntryDao: FeedEntryEntityDao,
    private val contentEntryDao: ContentEntryDao,
    private val shortsEntryDao: ShortsEntryDao,
    private val storyEntryDao: StoryEntryDao,
    private val userEntryDao: UserEntryDao,
    private val feedListIdContainer: FeedEntryListIdCache,
    internal val feedEntryDataStore: FeedEntryStore,
    private val rallaVexViewModeCache: FeedFollowingViewModeCache,
    private val transactionRunner: TransactionRunner
) : FeedRepository {

    /**
     * Internal rather than private, like entryDao, moreListDao and feedEntryDataStore, so code in
     * the same module can reach it; this repository is passed as `this` to the flow wrappers and
     * to SaveInternalContinuation below.
     */
    internal val feedEntryMapper = FeedEntryMapper()

    /**
     * Gathers the Entry of every content, story, shorts and user row for feedId and writes them
     * back through insertEntries. The reads and the write share one transaction, so no other write
     * can land between them.
     */
    override suspend fun markFeedRead(feedId: String) {
        transactionRunner.database.withTransaction {
            val entries = mutableListOf<Entry>()
            contentEntryDao.getContentEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            storyEntryDao.loadStoryEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            shortsEntryDao.loadShortsEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            userEntryDao.getUserEntries(feedId).forEach { entity -> entries.add(entity.entry) }
            // All four sources go into one batch; a feed with no rows inserts an empty array.
            entryDao.insertEntries(entries.toTypedArray())
        }
    }

    override suspend fun clearFeed(feedId: String) {
        // Only user entries are deleted here; content, story and shorts rows for the same feedId
        // are left as they are.
        userEntryDao.deleteUserEntries(feedId)
    }

    override fun resetFeed(feedType: String) {
        // The value goes into the shared StateFlow that observeFeedUpdates returns, so every
        // collector of that flow receives it.
        rallaVexViewModeCache.viewMode.value = feedType
    }

    override fun observeFeedUpdates(): StateFlow<String?> {
        return rallaVexViewModeCache.viewMode
    }

    override suspend fun refreshFeedPage(likeCount: Int, storyId: String) {
        // The API call comes first, so if it throws, the local story row is not changed.
        api.likeStory(storyId)
        storyEntryDao.loadStoryPage(true, likeCount, storyId)
    }

    override suspend fun loadFeedPage(likeCount: Int, storyId: String) {
        // Same order as refreshFeedPage, but with unlikeStory and false as the flag passed to
        // loadStoryPage.
        api.unlikeStory(storyId)
        storyEntryDao.loadStoryPage(false, likeCount, storyId)
    }

    /**
     * filterNotNull already gives non-null elements; the cast only changes the static element type
     * and is not checked at runtime because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeFeedItems(storyId: String): StoryFlow {
        return StoryFlow(storyEntryDao.observeStoryEntries(storyId)
            .filterNotNull() as Flow<StoryEntryView>)
    }

    override suspend fun saveFeedPosition(
        feedType: String,
        uniqueId: String,
        feedId: String
    ) {
        // The remote call runs before the transaction, so a failing request leaves the local entry
        // in place.
        api.notInterested(ExceptFeedBody(feedType, uniqueId, feedId))
        transactionRunner.database.withTransaction {
            // The feed entry is looked up by feed type, not by feedId; the lookup and the delete
            // share one transaction so the id read is still current when deleted.
            // A feed type with no stored entry leaves nothing to delete.
            val entryId = feedEntryDao.getFeedEntryById(feedType)?.entryId ?: return@withTransaction
            entryDao.deleteEntry(entryId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeFeed(shortsId: String): ShortsFlow {
        return ShortsFlow(shortsEntryDao.observeShortsEntries(shortsId)
            .filterNotNull() as Flow<ShortsEntryView>)
    }

    /**
     * Unlike the story and shorts variants, this flow needs no cast after filterNotNull.
     */
    override fun getFeedPagingSource(contentId: String): ContentEntryFlow {
        return ContentEntryFlow(contentEntryDao.observeContentEntries(contentId)
            .filterNotNull())
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeRecommendFeed(contentId: Long?): Flow<List<FeedEntry>> {
        // The list id is computed with the same cache call that loadRecommendFeed uses to store
        // pages, so this flow sees what that loader writes.
        val feedListId = feedListIdContainer.getRecommendFeedEntryListId(contentId)
        return RecommendFeedFlow(entryDao.observeEntry(feedListId) as Flow<List<FeedEntryRelation>>, this)
    }

    /**
     * Paging rule shared by the four public loaders: a first load always starts at cursor 0.
     * Otherwise a missing state row or a more flag that is not true returns without a request.
     * When more is true, the stored cursor is used, or 0 if it is null. For example, with more
     * true and cursor 40 the next page is fetched at 40; with no row nothing is fetched.
     */
    override suspend fun loadRecommendFeed(contentId: Long?, isFirst: Boolean) {
        val moreState =
            moreListDao.findByEntryListId(feedListIdContainer.getRecommendFeedEntryListId(contentId))
        if (isFirst) {
            loadRecommendFeedPage(contentId, 0L)
        } else if (!moreState?.more.orFalse()) {
            return
        } else {
            loadRecommendFeedPage(contentId, moreState?.cursor.orZero())
        }
    }


    override suspend fun updateFeedEntry(
        entryId: String?,
        contentId: Long?,
        uniqueId: String,
        isFirst: Boolean
    ) {
        // The BriviZo list id is also where loadFollowingPage saves and observeFollowingFeed
        // reads, so paging state and data stay under one key.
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


    @Suppress("UNCHECKED_CAST")
    override fun observeFeedState(feedType: String): Flow<List<FeedEntry>> {
        // Keyed by feedType through getContentFollowingFeedEntryListId; loadFollowingFeed builds
        // the id it stores under from uniqueId with that same call.
        return PlayingFollowingFeedFlow(
            entryDao.observeEntry(feedListIdContainer.getContentFollowingFeedEntryListId(feedType)) as Flow<List<FeedEntryRelation>>,
            this
        )
    }

    override fun createFeedKey(entryId: String?, uniqueId: String?): Flow<List<FeedEntry>> {
        return FollowingFeedFlow(entryDao.observeEntry(feedListIdContainer.getFollowingFeedEntryListId(entryId, uniqueId)), this)
    }

    override suspend fun loadFollowingFeed(
        entryId: String?,
        uniqueId: String,
        isFirstLoad: Boolean
    ) {
        // Paging state comes from the list that loadPlayingFollowingFeedPage writes to.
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

    override suspend fun loadContentFeed(
        entryId: String?,
        uniqueId: String?,
        isFirstLoad: Boolean
    ) {
        // Uses the two-key list id that loadFollowingFeedPage saves to and createFeedKey observes.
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

    @Suppress("UNCHECKED_CAST")
    override fun observeFollowingFeed(contentId: Long?): Flow<List<FeedEntry>> {
        return PlayingRecommendFeedFlow(
            entryDao.observeEntry(feedListIdContainer.getBriviZoFeedEntryListId(contentId)) as Flow<List<FeedEntryRelation>>,
            this
        )
    }

    /**
     * Unlike loadPlayingFollowingFeedPage, this sends null in the first position and entryId and
     * uniqueId in the third and fourth; the list id comes from both keys.
     */
    private suspend fun loadFollowingFeedPage(
        entryId: String?,
        uniqueId: String?,
        cursor: Long
    ) {
        val response = api.getFollowingFeeds(
            null,
            cursor,
            entryId,
            uniqueId
        )
        val listId = feedListIdContainer.getFollowingFeedEntryListId(entryId, uniqueId)
        saveFeedResponse(response, listId, cursor)
    }

    /**
     * Sends entryId first and uniqueId third with null last; the list id depends on uniqueId
     * alone.
     */
    private suspend fun loadPlayingFollowingFeedPage(
        entryId: String?,
        uniqueId: String,
        cursor: Long
    ) {
        val response = api.getFollowingFeeds(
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
        // Shares getRecommendFeeds with loadRecommendFeedPage but passes entryId and uniqueId as
        // well as contentId, and stores under the BriviZo list id instead of the recommend one.
        val response = api.getRecommendFeeds(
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
        val response = api.getRecommendFeeds(
            null,
            cursor,
            null,
            entryId
        )
        val listId = feedListIdContainer.getRecommendFeedEntryListId(entryId)
        saveFeedResponse(response, listId, cursor)
    }

    /**
     * The whole save runs in one database transaction, so collectors of the list's flow see either
     * all of a page or none of it. The cursor that was requested is passed along with the list id
     * and response.
     */
    private suspend fun saveFeedResponse(
        feedListResponse: FeedListResponse,
        listId: Long,
        cursor: Long
    ) {
        transactionRunner.database.withTransaction {
            SaveInternalContinuation(cursor, this@FeedRepositoryImpl, listId, feedListResponse)()
        }
    }

}
