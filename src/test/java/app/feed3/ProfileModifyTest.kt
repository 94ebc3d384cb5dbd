/*
 * Builds ProfileRepositoryImpl by hand over in-memory databases and a Retrofit AccountApi whose
 * OkHttp interceptor answers locally and logs each request. The test seeds the own user row and
 * runs createInquiry with edited fields. It then checks the two logged requests, the own user row
 * and the cached user row. The PATCH body is compared as parsed JSON, so key order does not
 * matter.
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
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import testing.fake

/** The edit-profile save: the edited fields go out in one PATCH v2/profile, then the own profile is fetched and stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileModifyTest {
    /**
     * Each request is logged as "METHOD path body". A request without a body leaves a trailing
     * space.
     */
    private val sent = mutableListOf<String>()
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // Copies the body into a Buffer to read it as text. For a GET the body is null and nothing
        // is written.
        sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
        // GETs receive a profile with name bob and 4 followers; other methods receive an empty 200
        // body.
        val body = if (request.method == "GET") """{"userId":"u1","userName":"bob","userTag":"bobby","bio":"hi","followerCount":4}""" else ""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()
    }.build()
    private val api = Retrofit.Builder().baseUrl("https://grip.test/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(AccountApi::class.java)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    /**
     * Own-user data lives in a separate UserDatabase, apart from the cached users in db.
     */
    private val myUser = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build().userDao()
    private val repository = ProfileRepositoryImpl(
        myUser, api,
        db.userDao(), db.moreListDao(), db.commentEntryDao2(),
        ProfileViewMapper(
            ScheduleMapper(), GroupMapper(), ServiceQualityMapper(), ServiceQualityInfoMapper(), SellerReviewMapper(), ThemeEntryMapper(),
            UserDisplayProductsMapper, ProductCategoriesMapper(), UserPreviewContentsMapper, LocationMapper(), PreviewShortsListMapper(),
            UserDisplayShortsMapper,
        ),
        UserEntityToUserMapper, InquiryMarkStore(), KeyIdCache(), ThemeEntryMapper2(), fake(), ScheduleEntryMapper(),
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
    fun editedFieldsArePatchedThenTheOwnProfileIsRefreshed() {
        // Seeds own user u1 named "old". Its id is the one the refresh GET uses, and its name must
        // become bob.
        runBlocking { myUser.insert(MyUserEntity("u1", null, "old", UserType.CONSUMER, null, true, null, Gender.NOT_SET, false, null)) }
        // The arguments show up as userName, userTag, bio, profilePath and themeSeq in the
        // expected body. The null last argument does not appear there, as Gson leaves null fields
        // out by default.
        repository.createInquiry("bob", "bobby", "hi", "profile/1.jpg", 3, null).test().await().assertComplete()

        assertEquals(2, sent.size)
        // The edit goes out first; substringBefore(" {") drops the JSON body.
        assertEquals("PATCH /api/v2/profile", sent[0].substringBefore(" {"))
        // This path has no body and no /api prefix, so the profile read resolves against the host
        // root, not the base url's /api/ path.
        assertEquals("GET /profile/u1 ", sent[1])
        // The own user row takes its name from the fetched profile.
        assertEquals("bob", runBlocking { myUser.getStateFlow().first()!!.name })
        // Reads the cached user row directly by SQL to check both fields from the GET answer.
        db.openHelper.readableDatabase.query("SELECT userName, followerCount FROM UserEntity WHERE userId = ?", arrayOf("u1")).use {
            it.moveToFirst()
            assertEquals("bob" to 4L, it.getString(0) to it.getLong(1))
        }
        assertEquals(
            JsonParser.parseString("""{"userName":"bob","userTag":"bobby","bio":"hi","profilePath":"profile/1.jpg","themeSeq":3}"""),
            JsonParser.parseString(sent[0].substringAfter(" /api/v2/profile ")),
        )
    }
}
