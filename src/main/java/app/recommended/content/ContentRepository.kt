package app.recommended.content

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity
import kotlinx.coroutines.flow.Flow
import recommended.content.RecommendedContentMoreButtonInfoData
import recommended.content.RecommendedData

/**
 * Recommended-content repository (implemented by RecommendedContentRepositoryImpl): the discovery
 * tab's more button, and paged loading of popular contents, tab contents and tabs into the local
 * tables.
 */
interface ContentRepository {
    suspend fun getMoreContentButtonInfo(msType: String): RecommendedContentMoreButtonInfoData

    suspend fun loadPopularContents(tab: String, refresh: Boolean)

    /** The popular contents loadPopularContents stored for the tab (under the tab's entry list). */
    fun observeEntryList(tab: String): Flow<List<ContentEntity>>

    suspend fun loadContents(tabId: Long, tab: String, refresh: Boolean)

    /** The contents loadContents stored for the tab (their entry list is the tab id). */
    fun contentById(tabId: Long): Flow<List<ContentEntity>>

    suspend fun loadTabs(tab: String, cursor: Long)

    /** The tabs loadTabs stored for the content. */
    fun observeEntries(contentId: String): TabsMappingFlow

    /** The selected tab sequence posted for the content (conflated: only the latest waits). */
    fun getContentFlow(contentId: String): Flow<Long>

    /** The tab's stored banners and contents with the ranking flag (the recommend page's rows). */
    fun getRecommended(tabId: Long): Flow<RecommendedData>
}
