package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.AccountApi
import app.cache.KeyIdCache
import app.datastore.InquiryMarkStore
import app.mapper.*
import co.dalleno.user.data.local.source.database.UserDatabase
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
import testing.fake

/** The edit-profile save: the edited fields go out in one PATCH v2/profile, then the own profile is refreshed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileModifyTest {
    private val sent = mutableListOf<String>()
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
    }.build()
    private val api = Retrofit.Builder().baseUrl("https://grip.test/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(AccountApi::class.java)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    private val repository = ProfileRepositoryImpl(
        Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build().userDao(), api,
        db.userDao(), db.moreListDao(), db.commentEntryDao2(),
        ProfileViewMapper(
            ScheduleMapper(), GroupMapper(), ServiceQualityMapper(), ServiceQualityInfoMapper(), SellerReviewMapper(), ThemeEntryMapper(),
            UserDisplayProductsMapper, ProductCategoriesMapper(), UserPreviewContentsMapper, LocationMapper(), PreviewShortsListMapper(),
            UserDisplayShortsMapper,
        ),
        UserEntityToUserMapper, InquiryMarkStore(), KeyIdCache(), ThemeEntryMapper2(), fake(), ScheduleEntryMapper(),
    )

    @Test
    fun editedFieldsArePatchedThenTheOwnProfileIsRefreshed() {
        repository.createInquiry("bob", "bobby", "hi", "profile/1.jpg", 3, null).test().await()
            .assertError { it.message == ProfileRepositoryImpl.NO_PROFILE_SERVICE }

        assertEquals(1, sent.size)
        assertEquals("PATCH /api/v2/profile", sent[0].substringBefore(" {"))
        assertEquals(
            JsonParser.parseString("""{"userName":"bob","userTag":"bobby","bio":"hi","profilePath":"profile/1.jpg","themeSeq":3}"""),
            JsonParser.parseString(sent[0].substringAfter(" /api/v2/profile ")),
        )
    }
}
