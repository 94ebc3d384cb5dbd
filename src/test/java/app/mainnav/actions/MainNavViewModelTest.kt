/*
 * Checks `MainNavViewModel`'s background work by building it on fakes under a plain `Application`.
 * `fake` makes reflective proxies that answer by method name. `RecordingStatistics` serves as
 * every repository holder and records what is sent. A Timber tree collects logged throwables. The
 * tests cover three cases: statistics flows that skip empty batches and log rather than throw a
 * failure; a cart count that still clears on sign-out after a failed load; and a
 * picture-in-picture action that asks the shared player for the opposite play state. The looper is
 * idled after construction, because the view model's init starts the work.
 */
package app.mainnav.actions

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.content.mapping.ContentPlayingInfo
import app.data.InquiryRepository
import app.data.MemberRepository
import app.data.NotificationApi
import app.model7.DisplayedFeedDomain
import app.notification.usecase.SyncFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncNotificationBadgeCountQuietly
import app.notification2.NotificationBadgeRepository
import app.notification2.TokenRepository
import app.usecase.BlockListUseCase
import app.usecase.ContentToggleFunction
import app.usecase.FollowListUseCase
import app.usecase.GetProfile
import app.usecase.LoginStatusUseCase
import app.usecase.ProfileFetcher
import app.usecase.ReservationPushUseCase
import app.usecase.ShoppingCartUseCase
import app.usecase.ShoppingUseCase2
import app.usecase.StatisticsLogUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.WebUrlUseCase
import app.usecase2.ChatRepositoryHolder
import app.usecase2.FeedRepositoryHolder
import app.usecase2.ProfileRepositoryHolder
import app.usecase2.ScreenRepositoryHolder
import app.usecase2.TagRepository
import app.usecase2.TagRepositoryHolder
import app.usecase2.WalletRepositoryHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import notification.domain.NotificationBadgeCount
import notification.domain.NotificationToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.StatusEvent
import show.grip.presentation.map.MapSharedViewModel
import timber.log.Timber
import welvevia.UserEventForwarder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavViewModelTest {

    /** An interface whose members answer by name from [answers]; the view model calls no other here. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T {
        val byName = answers.toMap()
        // Answers depend on the method name alone, so overloads share an answer and every call
        // returns the same object. Any method without an answer throws, and that includes
        // `toString`, `equals` and `hashCode`.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
    }

    /** The displayed stories and feeds [stories] and [feeds] give, and what is sent of them. */
    private class RecordingStatistics(
        private val stories: Flow<List<String>>,
        private val feeds: Flow<List<DisplayedFeedDomain>>,
    ) : TagRepository {
        /**
         * Holds story id lists and feed lists alike, in the order the view model sends them.
         */
        val sent = mutableListOf<List<Any>>()
        /**
         * The buffer size is ignored. The given flow is returned as it stands.
         */
        override fun getDisplayedStoriesWithBuffer(bufferCount: Int) = stories
        override fun getDisplayedFeedsWithBuffer(bufferCount: Int) = feeds
        override suspend fun sendStoryStatistics(storyIds: List<String>) { sent += storyIds }
        override suspend fun sendFeedStatistics(feeds: List<DisplayedFeedDomain>) { sent += feeds }
        /**
         * These calls throw `NotImplementedError` if reached, so a test fails if the view model
         * uses them.
         */
        override suspend fun getDisplayedStories(): List<String>? = TODO()
        override suspend fun getDisplayedFeeds(): List<DisplayedFeedDomain>? = TODO()
        override suspend fun removeShares(tags: List<String>) = TODO()
    }

    /**
     * Only log calls that carry a throwable are kept. The messages are ignored.
     */
    private val logged = mutableListOf<Throwable>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(logged::add) }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    private fun viewModel(
        statistics: TagRepository,
        shared: ContentsPlaySharedViewModel = ContentsPlaySharedViewModel(),
        // Signed out: only the cart and inquiry counts are cleared.
        session: Flowable<Boolean> = Flowable.just(false),
        notifications: NotificationApi = fake<NotificationApi>("fetchNotificationSettings" to Completable.complete()),
    ): MainNavViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // `fetchMemberToken` answers with an empty Flowable, so no token ever arrives.
        val members = fake<MemberRepository>("observeMemberSession" to session, "fetchMemberToken" to Flowable.empty<Any>())
        val inquiries = fake<InquiryRepository>("getInquiryNewMark" to Completable.complete(), "observeInquiryMarks" to Completable.complete())
        // With no answers, any call on the logger throws.
        val logger = fake<GripLogger>()
        // What a signed-in session syncs: the messaging token and the notification badge.
        val token = NotificationToken().apply {
            syncFirebaseMessagingTokenQuietly = SyncFirebaseMessagingTokenQuietly(fake<TokenRepository>("syncFirebaseMessagingToken" to Unit))
        }
        val badge = NotificationBadgeCount().apply {
            syncNotificationBadgeCountQuietly = SyncNotificationBadgeCountQuietly(fake<NotificationBadgeRepository>("syncBadgeCount" to Unit))
        }
        // The same statistics object backs all five repository holders, so the test watches one
        // `sent` list.
        return MainNavViewModel(
            app, LoginStatusUseCase(members), StatisticsLogUseCase(fake(), fake()), FollowListUseCase(fake()),
            BlockListUseCase(fake()), ReservationPushUseCase(fake()), token, UserInfoFlowUseCase(members),
            badge, ShoppingUseCase2(notifications), ShoppingCartUseCase(notifications),
            GetProfile(inquiries), ProfileFetcher(inquiries), WebUrlUseCase(fake()), ContentToggleFunction(fake()), logger,
            FeedRepositoryHolder(statistics), TagRepositoryHolder(statistics), ChatRepositoryHolder(statistics),
            ScreenRepositoryHolder(statistics), ProfileRepositoryHolder(statistics), UserEventForwarder(logger),
            WalletRepositoryHolder(statistics), shared, MapSharedViewModel(app),
        )
    }

    @Test
    fun bufferedStatisticsSkipEmptyBatchesAndAFailingSourceIsLoggedNotThrown() {
        val feed = DisplayedFeedDomain("feed-1", "REVIEW")
        val statistics = RecordingStatistics(
            stories = flow {
                emit(emptyList())
                emit(listOf("story-1"))
                throw IOException("displayed stories unreadable")
            },
            feeds = flowOf(emptyList(), listOf(feed)),
        )
        viewModel(statistics)
        shadowOf(Looper.getMainLooper()).idle()

        // The empty batches are skipped, which leaves the single story list and then the single
        // feed list.
        assertEquals(listOf(listOf("story-1"), listOf(feed)), statistics.sent)
        assertEquals(listOf("displayed stories unreadable"), logged.filterIsInstance<IOException>().map { it.message })
    }

    @Test
    fun afterAFailedCartCountLoadSigningOutStillClearsTheCartCount() {
        // The session starts signed in, so the cart count load runs first and fails.
        val session = BehaviorProcessor.createDefault(true)
        var cleared = 0
        val notifications = fake<NotificationApi>(
            "fetchNotifications" to Completable.error(IOException("cart count unreachable")),
            "fetchNotificationSettings" to Completable.fromAction { cleared++ },
        )
        viewModel(RecordingStatistics(flowOf(), flowOf()), session = session, notifications = notifications)
        shadowOf(Looper.getMainLooper()).idle()

        // Signing out should still clear the cart count, even though the earlier load failed.
        session.onNext(false)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one clear: only the sign-out triggered it.
        assertEquals(1, cleared)
    }

    @Test
    fun thePictureInPictureActionAsksTheSharedPlayerForTheOtherPlayState() {
        val shared = ContentsPlaySharedViewModel()
        // The observer subscribes before the view model exists, so no request is missed.
        val requests = shared.requests.test()
        val vm = viewModel(RecordingStatistics(flowOf(), flowOf()), shared)

        // The content is playing, so the single action should ask for the paused state. Sending
        // its intent delivers it through the app.
        vm.buildPipParams(ContentPlayingInfo("content-1", isPlaying = true)).actions.single().actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        requests.assertValue(StatusEvent("content-1", false))
    }
}
