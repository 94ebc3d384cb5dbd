/*
 * Tests a profile's schedule refresh without a network. An OkHttp interceptor records each
 * request's method and path and answers every request with one fixed JSON schedule array.
 * ProfileRepositoryImpl is built with real mappers and in-memory Room databases, but its schedule
 * EntryDataStore is a `fake` that records the arguments of each persistEntries call. The test
 * calls submitInquiry("u7") and then checks that exactly one GET reached the user's schedules
 * path. It also checks that exactly one persistEntries call carried the list id for
 * "SchedulesByUserIdu7", a clear flag of true and the parsed entry.
 */
package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.AccountApi
import app.cache.KeyIdCache
import app.datastore.InquiryMarkStore
import app.mapper.*
import co.dalleno.user.data.local.source.database.UserDatabase
import moreList.EntryDataStore
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.database.InMemoryDatabase
import testing.fake

/** A user's profile refresh: GET the user's schedules, stored in place of that user's schedule list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSchedulesRefreshTest {
    private val sent = mutableListOf<String>()
    /**
     * The interceptor builds the Response itself and never calls chain.proceed, so no connection
     * is opened and every path gets the same body.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Only the method and the encoded path are recorded; the host and the query are left out.
        sent += "${request.method} ${request.url.encodedPath}"
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""[{"scheduleSeq":5,"userId":"u7","title":"Live","reservationId":"r1","benefits":["free"],"featured":true}]""".toResponseBody()).build()
    }.build()
    /**
     * Gson parses the body and the RxJava3 adapter supplies the reactive return types. The base
     * URL's host is never contacted.
     */
    private val api = Retrofit.Builder().baseUrl("https://grip.test/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(AccountApi::class.java)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    /**
     * This same instance is given to the repository, so the expected list id below matches the one
     * it uses.
     */
    private val ids = KeyIdCache()
    /**
     * Each persistEntries call is appended here as its full argument list.
     */
    private val stored = mutableListOf<List<Any?>>()
    private val repository = ProfileRepositoryImpl(
        Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build().userDao(), api,
        db.userDao(), db.moreListDao(), db.commentEntryDao2(),
        ProfileViewMapper(
            ScheduleMapper(), GroupMapper(), ServiceQualityMapper(), ServiceQualityInfoMapper(), SellerReviewMapper(), ThemeEntryMapper(),
            UserDisplayProductsMapper, ProductCategoriesMapper(), UserPreviewContentsMapper, LocationMapper(), PreviewShortsListMapper(),
            UserDisplayShortsMapper,
        ),
        UserEntityToUserMapper, InquiryMarkStore(), ids, ThemeEntryMapper2(),
        fake<EntryDataStore<ScheduleEntryResponse>>("persistEntries" to { args -> stored += args.toList(); null }),
        ScheduleEntryMapper(),
        db.followingDao(), db.scheduleDao(),
        app.mapper2.ProfileMapper(
            app.mapper2.ServiceQualityMapper(), app.mapper2.ServiceQualityInfoMapper(), app.mapper2.SellerReviewMapper(),
            app.mapper2.ProductCategoryToAttribute(), app.mapper2.DisplayProductAttributeMapper(), app.mapper2.ThemeAttributeMapper(),
            app.mapper2.PreviewContentMapper(), app.mapper2.LocationResponseMapper(), app.mapper2.PreviewShortsAttributeMapper(),
            app.mapper2.DisplayShortsAttributeMapper(),
        ),
        app.mapper2.ScheduleMapper(), app.cache.convert.TransactionRunner(db), fake(), fake(),
    )

    @Test
    fun theUsersSchedulesAreFetchedAndReplaceTheStoredList() {
        // await() blocks until the call terminates, with no time limit.
        repository.submitInquiry("u7").test().await().assertComplete()

        assertEquals(listOf("GET /profile/u7/schedules"), sent)
        // single() fails if persistEntries ran zero times or more than once. The three arguments
        // are taken in order as list id, clear flag and entries.
        val (listId, clear, entries) = stored.single()
        // The list id comes from "SchedulesByUserId" followed by the user id, so "u7" gives
        // "SchedulesByUserIdu7".
        assertEquals(ids.idFor("SchedulesByUserIdu7"), listId)
        assertEquals(true, clear)
        val entry = (entries as List<*>).single() as ScheduleEntryResponse
        // scheduleSeq is compared as 5L, so it must come out of the parse as a Long for the lists
        // to be equal.
        assertEquals(listOf(5L, "r1", listOf("free"), true), listOf(entry.scheduleSeq, entry.reservationId, entry.benefits, entry.featured))
    }
}
