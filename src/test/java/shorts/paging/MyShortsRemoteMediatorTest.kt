/*
 * Runs MyShortsRemoteMediator with a real Retrofit client aimed at a loopback HttpServer and an
 * in-memory Room ShortsDatabase. The server answers /profile/my/shorts by its cursor parameter.
 * Cursor "0" gives rows a and b, next cursor 100 and more set to true. Any other cursor gives row
 * c, cursor 200 and more set to false. Each asked cursor is recorded, so the test can check which
 * cursor each load type sends, which rows the DAO holds afterwards, and whether the end of
 * pagination is reported.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.shorts.cache.ShortsCountStore
import app.shorts.remote.ShortsApi
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The own-shorts mediator's cursors: refresh starts at server cursor 0, append goes on from the cursor the last page's rows came with. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyShortsRemoteMediatorTest {

    /** The server cursors asked for, in order. */
    private val asked = mutableListOf<String>()

    /**
     * The server is built and started with each test instance and stopped in close.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/profile/my/shorts") { exchange ->
            val cursor = exchange.requestURI.query.split('&').first { it.startsWith("cursor=") }.removePrefix("cursor=")
            asked += cursor
            val body = when (cursor) {
                "0" -> """{"cursor":100,"more":true,"total":3,"list":[{"shortsId":"a"},{"shortsId":"b"}]}"""
                else -> """{"cursor":200,"more":false,"total":3,"list":[{"shortsId":"c"}]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShortsDatabase::class.java).build()
    private val mediator = MyShortsRemoteMediator(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ShortsApi::class.java),
        db.myShortsDao(), ShortsCountStore(), CursorStateHolderBeta(), "me",
    )

    @After
    fun close() {
        server.stop(0)
        db.close()
    }

    /**
     * The state holds one page of the given rows, no anchor position, a page size of 24 and no
     * leading placeholders. The mediator can read the last stored row from it.
     */
    private fun state(rows: List<MyShortsEntity>): PagingState<Int, MyShortsEntity> =
        PagingState(listOf(PagingSource.LoadResult.Page<Int, MyShortsEntity>(rows, null, null)), null, PagingConfig(24), 0)

    /**
     * The cast fails the test if the mediator returned an Error.
     */
    private fun ended(result: MediatorResult) = (result as MediatorResult.Success).endOfPaginationReached

    /**
     * The ids are sorted, so the checks do not depend on the order the DAO returns.
     */
    private fun stored() = runBlocking { db.myShortsDao().getShortsFlow().first() }.map { it.shortsId }.sorted()

    @Test
    fun refreshStartsAtCursorZeroAndAppendContinuesFromTheLastRowsCursor() = runBlocking {
        // REFRESH asks for cursor 0. The answer has more set to true, so pagination has not ended.
        assertEquals(false, ended(mediator.load(LoadType.REFRESH, state(emptyList()))))
        assertEquals(listOf("a", "b"), stored())

        val firstPage = db.myShortsDao().getShortsFlow().first()
        // APPEND continues from the last row's cursor, 100. The answer has more set to false, so
        // pagination has ended.
        assertEquals(true, ended(mediator.load(LoadType.APPEND, state(firstPage))))
        assertEquals(listOf("a", "b", "c"), stored())
        // Nothing is fetched before the first page.
        assertEquals(true, ended(mediator.load(LoadType.PREPEND, state(firstPage))))

        // A refresh drops what was stored and starts over.
        mediator.load(LoadType.REFRESH, state(firstPage))
        // Row c is gone after the refresh, so a refresh replaces stored rows instead of adding to
        // them.
        assertEquals(listOf("a", "b"), stored())
        // Three requests were made. PREPEND added none.
        assertEquals(listOf("0", "100", "0"), asked)
    }
}
