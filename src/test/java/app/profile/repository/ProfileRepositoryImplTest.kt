/*
 * Runs ProfileRepositoryImpl against in-memory Room databases and hand-written fakes of its two
 * APIs. The tests check four things: how the profile home is mapped, which floating banner is
 * chosen and how one is dismissed, how the stored signed-in user is refreshed, and how
 * live-content pages reach an observer. Each fake API method the tests rely on answers from a
 * mutable field that a test sets before calling the repository, and the methods no test expects
 * throw. The test, the repository and the paging source factory all share one live-content cache
 * instance, so the last test can write to it directly.
 */
package app.profile.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.debug.UrlProvider
import app.profile.FloatingBanner
import app.profile.cache.ProfileLiveContentCache
import app.profile.usecase.GetProfileHome
import banner.FloatingCymeNixDao
import cache.ProfileCategoryCache
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import co.dalleno.profile.data.source.remote.model.BannerResponse
import co.dalleno.profile.data.source.remote.model.CoverTemplateResponse
import co.dalleno.profile.data.source.remote.model.FloatingBannersResponse
import co.dalleno.profile.data.source.remote.model.ModifyProfileRequest
import co.dalleno.profile.data.source.remote.model.ProfileCoverRequest
import co.dalleno.profile.data.source.remote.model.ProfileInfoResponse
import co.dalleno.profile.data.source.remote.model.ProfileV2Response
import co.dalleno.profile.data.source.remote.model.ScheduleResponse
import co.dalleno.profile.data.source.remote.model.home.ProfileHomeCouponResponse
import co.dalleno.profile.data.source.remote.model.home.ProfileHomeResponse
import co.dalleno.profile.data.source.remote.model.home.ProfileHomeStoryResponse
import co.dalleno.profile.data.source.remote.model.live.ProfileLiveContentItemResponse
import co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse
import co.dalleno.profile.data.source.remote.model.live.ProfileLiveResponse
import co.dalleno.profile.data.source.remote.model.product.ProfileProductCategoryResponse
import co.dalleno.profile.data.source.remote.model.product.ProfileProductResponse
import co.dalleno.user.data.local.source.database.UserDatabase
import co.dalleno.user.data.local.source.model.MyUserEntity
import data.profile.remote.ProfileApi
import data.profile.remote.ProfileLiveApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.live2.ProfileLiveItem
import profile.paging.ProfileLivePagingSource
import show.grip.data.api.apis.CheckUserNameModifiableResponse
import show.grip.data.api.apis.GetUniqueUserNameResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Each test instance gets fresh, empty in-memory databases that are discarded on close.
     * Main-thread queries are allowed because the tests call the DAOs from runBlocking on the test
     * thread.
     */
    private val profileDb = Room.inMemoryDatabaseBuilder(context, ProfileDatabase::class.java).allowMainThreadQueries().build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).allowMainThreadQueries().build()

    /**
     * The fake fetchHome, fetchFloatingBanners and fetchProfile return these fields. A test
     * replaces them before calling the repository so the fake answers with that test's data. JUnit
     * creates a new instance per test, so each test starts from the default responses.
     */
    private var home = ProfileHomeResponse()
    private var banners = FloatingBannersResponse()
    private var profile = ProfileV2Response()

    /**
     * Fake ProfileApi: the calls the tests rely on answer from the fields above or do nothing, and
     * every other method throws IllegalStateException through error, so an unexpected call fails
     * the test.
     */
    private val api = object : ProfileApi {
        override suspend fun fetchProfile(userId: String) = profile
        override suspend fun fetchInfos(userId: String): ProfileInfoResponse = error("not called")
        override suspend fun fetchHome(userId: String) = home
        override suspend fun fetchSchedules(userId: String): List<ScheduleResponse> = error("not called")
        override suspend fun fetchFloatingBanners(userId: String) = banners
        override suspend fun fetchProducts(userId: String, cursor: Long?, categorySeq: Long?, sortType: String, isFreeDelivery: Boolean): ProfileProductResponse = error("not called")
        override suspend fun fetchProductPreparations(userId: String): ProfileProductCategoryResponse = error("not called")
        override suspend fun searchProducts(userId: String, cursor: Long?, query: String, sortType: String, isFreeDelivery: Boolean): ProfileProductResponse = error("not called")
        override suspend fun updateProfile(body: ModifyProfileRequest) = Unit
        override suspend fun updateProfileCover(body: ProfileCoverRequest) = Unit
        override suspend fun fetchCoverTemplates(): List<CoverTemplateResponse> = error("not called")
        override suspend fun checkUserNameModifiable(): CheckUserNameModifiableResponse = error("not called")
        override suspend fun getUniqueUserName(userName: String): GetUniqueUserNameResponse = error("not called")
    }

    /**
     * Every live page request gets a default ProfileLiveResponse, so the paging source adds no
     * content of its own; the last test fills the cache directly instead.
     */
    private val liveApi = object : ProfileLiveApi {
        override suspend fun fetchLiveContent(userId: String, cursor: Long, size: Int) = ProfileLiveResponse()
        override suspend fun pinVod(contentId: String) = Unit
        override suspend fun unpinVod(contentId: String) = Unit
    }

    /**
     * This one cache instance goes both to the repository and to each paging source the factory
     * creates, so the entries a test caches are the same ones the repository observes.
     */
    private val liveCache = ProfileLiveContentCache()

    /**
     * The arguments are positional and must follow the constructor's order. The three profile DAOs
     * come from the same profileDb that is also passed whole.
     */
    private val repository = ProfileRepositoryImpl(
        api,
        liveApi,
        UrlProvider(),
        FloatingCymeNixDao(),
        profileDb,
        profileDb.entryDao(),
        userDb.userDao(),
        profileDb.cursorDao(),
        profileDb.productDao(),
        ProfileCategoryCache(),
        liveCache,
        object : ProfileLivePagingSource.Factory {
            override fun create(profileUserId: String) = ProfileLivePagingSource(liveApi, liveCache, profileUserId)
        },
    )

    /**
     * Closes both databases after each test so the in-memory data does not outlive it.
     */
    @After
    fun close() {
        profileDb.close()
        userDb.close()
    }

    @Test
    fun profileHomeComesThroughTheRepositoryAndItsMissingSectionsStayNull() = runBlocking {
        // The home response sets message, coupon and story but leaves product and live at their
        // defaults, which the test expects to map to null in the domain model.
        home = ProfileHomeResponse(
            message = "no posts yet",
            coupon = ProfileHomeCouponResponse(message = "10% off", isDownloadable = true),
            story = ProfileHomeStoryResponse(storyId = "s1", description = "hello", imageUrl = "img", createdAt = 5L),
        )

        // GetProfileHome is invoked as a function on the user id. Its result carries what was set
        // in home: message becomes emptyMessage, the coupon message becomes the coupon title, and
        // the story description becomes the story content.
        val domain = GetProfileHome(repository)("u1")

        assertEquals("no posts yet", domain.emptyMessage)
        assertEquals("10% off", domain.coupon?.title)
        assertEquals(true, domain.coupon?.isDownloadable)
        assertEquals("hello", domain.story?.content)
        assertNull(domain.product)
        assertNull(domain.live)
    }

    @Test
    fun bannersWithoutAnIdAreDroppedAndADismissedTypeIsSkipped() = runBlocking {
        // Four banners in order. The first two are expected to be passed over, so the live banner
        // is the one cached for u1, and the coupon comes after it.
        banners = FloatingBannersResponse(
            listOf(
                BannerResponse.Product(title = "no id", productId = ""),
                BannerResponse.Unknown,
                BannerResponse.Live(title = "on air", contentId = "c1"),
                BannerResponse.Coupon(title = "coupon", subType = "first"),
            )
        )
        repository.loadFloatingBanner("u1")

        val live = repository.getCachedProfile("u1") as FloatingBanner.Live
        assertEquals("c1", live.contentId)

        // Passing the live banner's type code to updateNickname is expected to dismiss that type,
        // so the cached banner becomes the coupon.
        repository.updateNickname("u1", live.getBannerType().code)
        assertEquals("coupon", (repository.getCachedProfile("u1") as FloatingBanner.Coupon).title)

        // Dismissing the coupon by its subType leaves u1 with no banner, and a user whose banners
        // were never loaded has none either.
        repository.updateNickname("u1", "first")
        assertNull(repository.getCachedProfile("u1"))
        assertNull(repository.getCachedProfile("other"))
    }

    @Test
    fun readingTheSignedInUsersOwnProfileRefreshesTheStoredUserOnly() = runBlocking {
        // Seeds the signed-in user row as a CONSUMER with gender FEMALE, using the user helper.
        userDb.userDao().saveEntity(user("me", "old name"))

        // Reading another user's profile must leave the stored name unchanged.
        profile = ProfileV2Response(userId = "someone", userName = "someone else", userType = UserType.GRIPPER)
        repository.getProfileV2("someone")
        assertEquals("old name", userDb.userDao().getStateFlow().first()?.name)

        // Reading the signed-in user's own profile: name, tag, type and profile URL are expected
        // to replace the stored values, while gender keeps the seeded FEMALE.
        profile = ProfileV2Response(userId = "me", userTag = "tag", userName = "new name", userType = UserType.GRIPPER, profileUrl = "p")
        val data = repository.getProfileV2("me")
        val stored = userDb.userDao().getStateFlow().first()!!
        assertEquals("new name", data.userName)
        assertEquals("new name", stored.name)
        assertEquals("tag", stored.tag)
        assertEquals(UserType.GRIPPER, stored.type)
        assertEquals("p", stored.profileUrl)
        assertEquals(Gender.FEMALE, stored.gender)
    }

    @Test
    fun aLaterPageOfLiveContentsReachesTheCollectorsOfTheUsersEntries() = runBlocking {
        // Builds a one-item page of published content with a fixed cursor; more says whether
        // another page follows.
        fun page(contentId: String, more: Boolean) = ProfileLiveResponse(
            more = more,
            cursor = 1L,
            list = listOf(ProfileLiveItemResponse.Content(content = ProfileLiveContentItemResponse(contentId = contentId, isPublished = true))),
        )
        // Writes a page to the shared cache the way the paging source would, casting each mapped
        // item to Content; the cast throws if an entry maps to another kind of item.
        fun cache(response: ProfileLiveResponse) = liveCache.cacheResponse(
            "u1", response.list.map { ProfileLiveItem.fromResponse(it) as ProfileLiveItem.Content }, response,
        )
        cache(page("c1", more = true))
        val seen = mutableListOf<List<String>>()
        // The collector runs in runBlocking's scope, so it only makes progress when the test
        // yields. Each emission is recorded as its list of content ids.
        val job = launch {
            repository.observeCoverTemplates("u1").collect { keys -> seen += keys.map { it.contentId } }
        }
        // Lets the collector start and take its first emission, which holds only the c1 page.
        yield()

        cache(page("c2", more = false))
        // Lets the collector take the update from the second page. Without the cancel that
        // follows, runBlocking would keep waiting on the endless collect.
        yield()
        job.cancel()

        // The second emission holds both pages in order, showing that a later page is appended to
        // the earlier one rather than replacing it.
        assertEquals(listOf(listOf("c1"), listOf("c1", "c2")), seen)
    }

    /**
     * Builds a stored user entity in which only the id and name vary; the fixed CONSUMER type and
     * FEMALE gender are what the profile test compares against.
     */
    private fun user(id: String, name: String) = MyUserEntity(
        userId = id,
        tag = null,
        name = name,
        type = UserType.CONSUMER,
        profileUrl = null,
        isActivated = true,
        birthYear = 1990,
        gender = Gender.FEMALE,
        isSmsAuthorized = false,
        apiLevel = null,
    )
}
