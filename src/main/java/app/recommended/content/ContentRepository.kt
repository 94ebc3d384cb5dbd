package app.recommended.content

import recommended.content.RecommendedContentMoreButtonInfoData

/**
 * Recommended-content repository (implemented by RecommendedContentRepositoryImpl): the discovery
 * tab's more button, and paged loading of popular contents, tab contents and tabs into the local
 * tables.
 */
interface ContentRepository {
    suspend fun getMoreContentButtonInfo(msType: String): RecommendedContentMoreButtonInfoData

    suspend fun loadPopularContents(tab: String, refresh: Boolean)

    suspend fun loadContents(tabId: Long, tab: String, refresh: Boolean)

    suspend fun loadTabs(tab: String, cursor: Long)
}
