package app.recommended.content

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.recommended.cache.SelectedTabCacheDao
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.remote.api.response.BannerResponse
import co.dalleno.recommended.content.data.source.remote.api.response.ContentResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabsResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentsResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recommended.content.cache.EntryListIdContainer
import recommended.content.cache.TransactionRunner
import recommendedcontent.api.RecommendedContentApi

/** The recommended-content repository on its in-memory database, with a service answering one tab and one page. */
@RunWith(RobolectricTestRunner::class)
class RecommendedContentRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), RecommendedContentInMemoryDatabase::class.java,
    ).build()

    private val api = object : RecommendedContentApi by RecommendedContentApi.Unavailable {
        override suspend fun getDiscoveryTabs(tab: String, cursor: Long) =
            RecommendedContentTabsResponse(selectedTabSeq = 8, list = listOf(RecommendedContentTabResponse(8, "Live")))

        override suspend fun getDiscoveryTabItems(tabSeq: Long, tab: String, cursor: Long) = RecommendedContentsResponse(
            cursor = 2, more = true, ranking = true,
            list = listOf(ContentResponse(contentId = "c$tabSeq")), bannerList = listOf(BannerResponse(bannerId = "b")),
        )
    }

    private val repository = RecommendedContentRepositoryImpl(
        api, db.tabItemDao(), db.entityDao(), db.contentDao(), db.bannerDao(), db.moreListDao(),
        TransactionRunner(db), SelectedTabCacheDao(), EntryListIdContainer(),
    )

    @Test
    fun aLoadedTabsFirstPageIsItsRecommendedRows() = runBlocking {
        repository.loadTabs("content", 0)
        assertEquals(8L, repository.getContentFlow("content").first())
        val tab = repository.observeEntries("content").first().single()

        repository.loadContents(tab.id, "content", true)

        val rows = repository.getRecommended(tab.id).first()
        assertEquals(listOf("c8"), rows.contents.map { it.content.contentId })
        assertEquals(listOf("b"), rows.banners.map { it.bannerId })
        assertTrue(rows.isRankingEnabled)
    }
}
