/*
 * Drives RecommendedContentRepositoryImpl end to end: Retrofit with Gson calls a local HTTP
 * server, the JSON answers are stored through the Room DAOs, and the test reads the results back
 * through the repository's flows. Properties initialise in declaration order, so the server starts
 * before the API is built from its port, and the repository is built after the API. The test loads
 * the tabs, takes the single tab, loads its first page, then reads the recommended rows.
 */
package app.recommended.content

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.recommended.cache.SelectedTabCacheDao
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recommended.content.cache.EntryListIdContainer
import recommended.content.cache.TransactionRunner
import recommendedcontent.api.RecommendedContentApi

/** The recommended-content repository on its in-memory database, its service a loopback server answering one tab and one page. */
@RunWith(RobolectricTestRunner::class)
class RecommendedContentRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), RecommendedContentInMemoryDatabase::class.java,
    ).build()

    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port for
     * the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One handler serves every path: the tab list and tab 8's first page get fixed JSON, and
        // anything else gets a 404.
        createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/discover/tabs" -> """{"selectedTabSeq":8,"list":[{"tabSeq":8,"tabName":"Live"}]}"""
                "/discover/tabs/8/contents" -> """{"cursor":2,"more":true,"ranking":true,"list":[{"contentId":"c8"}],"bannerList":[{"bannerId":"b"}]}"""
                else -> null
            }?.toByteArray()
            // A length of -1 tells HttpServer there is no body, which is what the 404 case sends.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { b -> exchange.responseBody.use { it.write(b) } }
            exchange.close()
        }
        start()
    }

    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(RecommendedContentApi::class.java)

    @After
    fun stopServer() = server.stop(0)

    private val repository = RecommendedContentRepositoryImpl(
        api, db.tabItemDao(), db.entityDao(), db.contentDao(), db.bannerDao(), db.moreListDao(),
        TransactionRunner(db), SelectedTabCacheDao(), EntryListIdContainer(),
    )

    @Test
    fun aLoadedTabsFirstPageIsItsRecommendedRows() = runBlocking {
        repository.loadTabs("content", 0)
        // The selectedTabSeq of 8 from the tab response is what getContentFlow reports for this
        // key.
        assertEquals(8L, repository.getContentFlow("content").first())
        val tab = repository.observeEntries("content").first().single()

        repository.loadContents(tab.id, "content", true)

        // The rows combine the page's content list, its banner list and its ranking flag from the
        // same response.
        val rows = repository.getRecommended(tab.id).first()
        assertEquals(listOf("c8"), rows.contents.map { it.content.contentId })
        assertEquals(listOf("b"), rows.banners.map { it.bannerId })
        assertTrue(rows.isRankingEnabled)
    }
}
