/*
 * Fetches recommended content from the remote API, caches it in Room through the DAOs, and exposes
 * Flows that read back from that cache. Content is grouped by an entry list ID: popular contents
 * and tabs use an ID looked up from a tab string, and tab contents use the tab's own ID. Each
 * paged load first reads the stored MoreListEntity for that ID to choose a cursor. It then writes
 * the page and the next cursor, more flag and ranking flag in one transaction, so observers of
 * contentDao see the new rows together with the paging state.
 */
package app.recommended.content

import androidx.room.withTransaction
import app.data.local.BannerDao
import app.data.local.ContentDao
import app.data.local.EntryEntityDao
import app.data.local.MoreListDao
import app.data.local.TabDao
import app.recommended.cache.SelectedTabCacheDao
import recommended.content.cache.EntryListIdContainer
import recommended.content.cache.TransactionRunner
import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity
import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity
import co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity
import co.dalleno.recommended.content.data.source.local.database.model.TabWithContentRelation
import co.dalleno.recommended.content.data.source.local.database.view.BannerEntryView
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import recommended.content.RecommendedContentMoreButtonInfoData
import recommended.content.RecommendedData
import recommendedcontent.api.RecommendedContentApi

internal class RecommendedContentRepositoryImpl(
    private val api: RecommendedContentApi,
    private val tabDao: TabDao,
    internal val entryDao: EntryEntityDao,
    private val contentDao: ContentDao,
    private val bannerDao: BannerDao,
    private val moreListDao: MoreListDao,
    private val transactionRunner: TransactionRunner,
    internal val selectedTabCacheDao: SelectedTabCacheDao,
    private val entryListIdContainer: EntryListIdContainer
) : ContentRepository {
    /**
     * Reads the title, background colour and tab sequence straight from the discovery tab
     * response; nothing is cached.
     */
    override suspend fun getMoreContentButtonInfo(msType: String): RecommendedContentMoreButtonInfoData {
        return api.getDiscoveryTab(msType).run {
            RecommendedContentMoreButtonInfoData(title, bgColor, tabSeq)
        }
    }

    /**
     * A refresh, or a missing more-list row, starts at cursor 0. Otherwise the stored cursor is
     * used: a row with cursor 20 and isMore true loads the page at 20.
     */
    override suspend fun loadPopularContents(tab: String, refresh: Boolean) {
        if (refresh) {
            loadPopularContentsPage(tab, 0)
            return
        }

        val listId = getEntryListId(tab)
        val moreList = moreListDao.getByEntryId(listId).firstOrNull()
        if (moreList == null) {
            loadPopularContentsPage(tab, 0)
            return
        }

        // The last stored page said no more items follow, so no request is made.
        if (!moreList.isMore) {
            return
        }

        return loadPopularContentsPage(tab, moreList.cursor)
    }

    override fun observeEntryList(tab: String): Flow<List<ContentEntity>> =
        contentDao.observeAllInTab(getEntryListId(tab)).map { views -> views.map { it.contentEntity } }

    /**
     * Keyed by the tab's own ID rather than a looked-up entry list ID, but otherwise chooses the
     * cursor the same way as loadPopularContents.
     */
    override suspend fun loadContents(tabId: Long, tab: String, refresh: Boolean) {
        if (refresh) {
            return loadContentsPage(tabId, tab, 0)
        }

        val moreList = moreListDao.getByEntryId(tabId).firstOrNull()
        if (moreList == null) {
            return loadContentsPage(tabId, tab, 0)
        }

        if (!moreList.isMore) {
            return
        }

        return loadContentsPage(tabId, tab, moreList.cursor)
    }

    override fun contentById(tabId: Long): Flow<List<ContentEntity>> =
        contentDao.observeAllInTab(tabId).map { views -> views.map { it.contentEntity } }

    /**
     * The cursor is passed only to the API; the transaction receives the whole response.
     */
    override suspend fun loadTabs(tab: String, cursor: Long) {
        val response = api.getDiscoveryTabs(tab, cursor)
        val entryList = getEntryListId(tab)
        // The response's tabs replace the entry list's and its selected tab is posted.
        transactionRunner.database.withTransaction {
            UpdateTabsToDbAction(this, entryList, response)()
        }
    }

    // One conflated channel per entry list, created on first request
    override fun getContentFlow(contentId: String) = selectedTabCacheDao.channels
        .getOrPut(getEntryListId(contentId)) { Channel(Channel.CONFLATED) }
        .receiveAsFlow()

    /**
     * Emits again whenever the ranking flag or the tab's entries change, and waits until the tab
     * row exists; banners are read with each emission.
     */
    override fun getRecommended(tabId: Long): Flow<RecommendedData> {
        return combine(
            moreListDao.observeRankingEnabled(tabId),
            contentDao.observeAllInTab(tabId)
        ) { isRankingEnabled, contents ->
            tabDao.getTab(tabId)?.let { tab ->
                val banners = bannerDao.getAllInTab(tabId).map {
                    // The EntryEntity here is built only to pair the tab ID with the banner's
                    // entryId for the view and is not inserted.
                    BannerEntryView(EntryEntity(tabId).apply { entryId = it.entryId }, it)
                }
                RecommendedContentBuilder(isRankingEnabled, TabWithContentRelation(tab, contents, banners)).build()
            }
        }.filterNotNull()
    }

    override fun observeEntries(contentId: String): TabsMappingFlow =
        TabsMappingFlow(tabDao.observeTabs(getEntryListId(contentId)))

    /**
     * Returns without a request when the tab row is absent, because the request needs the tab's
     * tabSeq.
     */
    private suspend fun loadContentsPage(tabId: Long, tab: String, cursor: Long) {
        val tabEntity = tabDao.getTab(tabId) ?: return
        val response = api.getDiscoveryTabItems(tabEntity.tabSeq, tab, cursor)

        // Each item gets a fresh entry row in the tab's list, and that row's generated ID becomes
        // the content's entryId. These inserts run before the transaction below.
        val contentEntities = response.list.map { item ->
            val entryId = entryDao.insertEntry(EntryEntity(entryListId = tabId))
            ContentEntity.fromResponse(entryId, item)
        }.toTypedArray()

        // Banners take entry rows from the same list as contents, each with its own new ID.
        val bannerEntities = response.bannerList.map { item ->
            BannerEntity(
                entryId = entryDao.insertEntry(EntryEntity(tabId)),
                bannerId = item.bannerId,
                scheme = item.scheme,
                mediaType = item.mediaType,
                height = item.height,
                width = item.width,
                imageUrl = item.imageUrl
            )
        }.toTypedArray()

        transactionRunner.database.withTransaction {
            // The first page replaces everything cached for the tab
            if (cursor == 0L) {
                contentDao.deleteAllInTab(tabId)
                bannerDao.deleteAllInTab(tabId)
            }
            contentDao.insertAll(*contentEntities)
            bannerDao.insertAll(*bannerEntities)
            // Stored under the tab ID, which is where loadContents looks for the next cursor and
            // getRecommended reads the ranking flag.
            moreListDao.insertMoreList(
                MoreListEntity(
                    entryId = tabId,
                    cursor = response.cursor,
                    isMore = response.more,
                    isRankingEnabled = response.ranking
                )
            )
        }
    }

    /**
     * On the first page the entry list is cleared and refilled inside a single transaction.
     */
    private suspend fun loadPopularContentsPage(tab: String, cursor: Long) {
        val response = api.getRecommendedContents(
            tab,
            cursor = cursor,
            filter = ""
        )

        val listId = getEntryListId(tab)
        transactionRunner.database.withTransaction {
            if (cursor == 0L) {
                // Cursor 0 means a fresh list, so the old entries are removed before the new ones
                // are inserted.
                entryDao.deleteEntryList(listId)
            }

            // Unlike loadContentsPage, the entry rows are inserted inside the transaction, after
            // any delete.
            val values = response.list.map {
                ContentEntity.fromResponse(
                    entryDao.insertEntry(EntryEntity(listId)),
                    it
                )
            }.toTypedArray()

            contentDao.insertAll(*values)
            // Keyed by the looked-up list ID, which loadPopularContents reads back to pick the
            // next cursor.
            moreListDao.insertMoreList(
                MoreListEntity(
                    entryId = listId,
                    cursor = response.cursor,
                    isMore = response.more,
                    isRankingEnabled = response.ranking
                )
            )
        }
    }

    /**
     * Gives every tab in the response its own new entry row in the given list and uses that row's
     * ID as the tab's entryId, so the order of the list decides the order of the IDs.
     */
    internal suspend fun insertTabEntries(
        list: List<RecommendedContentTabResponse>,
        entryListId: Long
    ) {
        val tabs = list.map {
            TabEntity(
                entryId = entryDao.insertEntry(EntryEntity(entryListId)),
                tabSeq = it.tabSeq,
                tabName = it.tabName
            )
        }.toTypedArray()

        tabDao.insertAll(*tabs)
    }

    /**
     * Maps a tab string to the list ID used by the popular-content, tab and flow methods above.
     */
    private fun getEntryListId(tab: String) = entryListIdContainer.getEntryId(tab)

}
