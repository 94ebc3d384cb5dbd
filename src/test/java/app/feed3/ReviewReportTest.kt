/*
 * Builds ReviewRepositoryImpl by hand, with its nested review feed store and comment repository,
 * over an in-memory database. Its Retrofit ReviewApi goes through an OkHttp interceptor that logs
 * every request and answers 200 with an empty body. Only submitContentReport is exercised; the
 * rest of the graph exists to satisfy the constructor. The test checks for a single POST to
 * report/4 and compares its body as parsed JSON.
 */
package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.ReviewApi
import app.cache.KeyIdCache
import app.datastore.ReviewFilterCache
import app.mapper.*
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import show.grip.data.database.InMemoryDatabase
import show.grip.domain.model.ReportType

/** A review report goes out as one POST report/4 with the report type, reason and review seq. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewReportTest {
    /**
     * Each request is logged as "METHOD path body".
     */
    private val sent = mutableListOf<String>()
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // body!! holds because the only request here is a POST with a JSON body. A request without
        // a body would throw inside the interceptor.
        sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // An empty 200 is enough for the report call to complete.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
    }.build()
    private val api = Retrofit.Builder().baseUrl("https://grip.test/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(ReviewApi::class.java)
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java).build()
    /**
     * One TransactionRunner is shared by the repository, the feed store and the comment
     * repository, all on the same database.
     */
    private val runner = app.cache.convert.TransactionRunner(db)
    private val repository = ReviewRepositoryImpl(
        api, db.moreListDao(), ReviewFilterCache(), db.commentEntryDao2(), db.reviewDetailDao(), db.reviewEntryDao2(), db.userDao(),
        db.productDao(), app.datastore.SearchResultCountCache(),
        app.bridge2.ReviewFeedStore(
            db.moreListDao(), app.mapper2.MoreListEntityMapper(), db.commentEntryDao2(), runner, db.reviewFeedDao(), db.reviewEntryDao2(),
            db.productEntryDao(), db.userEntryDao(), app.mapper2.ReviewEntryMapper(), app.mapper2.ProductEntryToEntity(),
            app.mapper2.ReviewFeedEntryMapper(), app.mapper2.UserEntryMapper2(),
        ),
        app.mapper2.ReviewDetailMapper(), app.mapper2.ReviewDetailProductMapper(), app.mapper2.ReviewDetailUserTupleMapper(),
        ReviewFeedEntryMapper(ReviewEntryEntityMapper()), ReviewDetailMapper2(ReviewDetailMapper(), ProductEntityToReviewDetailMapper),
        ReviewFilterMapper(), ReviewFilterCacheMapper(), CommentEntryViewWithRelationMapper(UserEntryMapper()), KeyIdCache(), runner,
        ReviewFeedViewMapper(ReviewEntryEntityMapper()), data.mapping.MoreListResponseMapper(), app.mapper2.SearchPagingMapper(),
        ReviewCommentRepository(
            api, db.bidirectionalListDao(), db.commentEntryDao2(), db.commentEntryDao(), db.replyDao(), db.userEntryDao(),
            db.commentEntryListInfoDao(), db.reviewEntryDao2(), db.reviewDetailDao(), CommentEntryViewWithRelationMapper(UserEntryMapper()),
            runner, KeyIdCache(),
        ),
    )

    @Test
    fun reportIsPostedWithTheReviewSeq() {
        // Review seq 42, type SPAM and reason "ads". await() waits for the network call to finish.
        repository.submitContentReport(42L, ReportType.SPAM, "ads").test().await().assertComplete()

        // Exactly one request: the report is not followed by any read.
        assertEquals(1, sent.size)
        // substringBefore(" {") cuts off the JSON body. The path keeps the base url's /api prefix.
        assertEquals("POST /api/report/4", sent[0].substringBefore(" {"))
        // The parsed comparison ignores key order. SPAM is expected to go out as reportType 6, and
        // the seq sits inside reviewReportParam.
        assertEquals(
            JsonParser.parseString("""{"reportType":6,"reason":"ads","reviewReportParam":{"reviewSeq":42}}"""),
            JsonParser.parseString(sent[0].substringAfter(" /api/report/4 ")),
        )
    }
}
