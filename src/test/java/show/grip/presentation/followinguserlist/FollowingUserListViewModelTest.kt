/*
 * Tests FollowingUserListViewModel with fakes that give a fixed followed-user list, record each
 * list load as a UserListUseCase.Param, and answer each user's live id from a map. Navigation
 * calls become strings in opened and primary toasts go into toasts, so both the order and the
 * content can be asserted. Each test observes a LiveData with observeForever and drains the main
 * looper before reading the results.
 */
package show.grip.presentation.followinguserlist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.data.SubscriptionApi
import app.data.TermsApi
import app.data.UserRepository
import app.events.CallbackSink
import app.profile.binding.UserItemViewModel
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserErrorUseCase
import app.usecase.UserListUseCase
import app.usecase.UserListUseCase2
import app.usecase.UserNameUseCase
import co.dalleno.common.type.UserType
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.LiveActivatedInfo
import show.grip.domain.model.UserEntry
import testing.fake
import testing.idleUserActionViewModel
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingUserListViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<String>()
    private val toasts = mutableListOf<String>()
    /**
     * Each updateTermsState call's three arguments, rebuilt as a Param in call order.
     */
    private val loads = mutableListOf<UserListUseCase.Param>()

    /**
     * Every user made here has the same flags and type; only the id and the name vary.
     */
    private fun user(id: String, name: String) =
        UserEntry(id, null, name, null, false, UserType.GRIPPER, false, false, true, false, false, null, null)

    /** [users] are who the target follows; each load answers [load]; [liveIds] is each user's live id. */
    private fun viewModel(
        users: List<UserEntry> = emptyList(),
        load: Completable = Completable.complete(),
        liveIds: Map<String, String?> = emptyMap(),
    ) = FollowingUserListViewModel(
        application,
        UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
        UserListUseCase2(fake<TermsApi>("fetchTermsText" to { Flowable.just<Any>(users) })),
        UserListUseCase(fake<TermsApi>("updateTermsState" to { a ->
            loads += UserListUseCase.Param(a[0] as String, a[1] as String?, a[2] as Boolean); load
        })),
        UserErrorUseCase(quietFake<MemberRepository>()),
        fake<ThrowableMessageMapper>("toMessage" to { a -> "failed: ${(a[0] as Throwable).message}" }),
        LiveActivatedInfoUseCase(fake<UserRepository>("getUserStatus" to { a -> Single.just(LiveActivatedInfo(liveIds[a[0]])) })),
        ContentFetchUseCase(fake<SubscriptionApi>("observeSubscriptionTier" to { a ->
            Single.just(ContentKeyWithCover(a[0] as String, ContentType.VIDEO_LIVE, "cover"))
        })),
        idleUserActionViewModel(application),
        fake<CallbackSink>("showTopPrimaryToast" to { a -> toasts += a[0] as String; null }),
        object : FollowingUserListViewModel.Navigator {
            // Each navigation call becomes a readable string, so one list assertion checks both
            // which screen opened and in what order.
            override fun close() { opened += "close" }
            // Records the content id the fetch use case returned; that fake echoes its first
            // argument as the id.
            override fun openContent(contentKeyWithCover: ContentKeyWithCover) { opened += "player ${contentKeyWithCover.contentId}" }
            override fun openUserProfile(userId: String) { opened += "profile $userId" }
        },
        "target",
        "Target",
        null,
    )

    @Test
    fun eachFollowedUserIsOneRowWhoseImageOpensThePlayerWhenOnAirElseTheProfile() {
        // Id "a" appears twice, with "Ann" and then "Ann again". Only "a" has a live id; "b"
        // misses the map, so its LiveActivatedInfo carries null.
        val vm = viewModel(listOf(user("a", "Ann"), user("b", "Bo"), user("a", "Ann again")), liveIds = mapOf("a" to "live-7"))
        // Without an active observer, the items LiveData would not load.
        vm.getItems().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = vm.getItems().value!!.map { it as UserItemViewModel }

        // Two rows from three entries: the second "a" entry is dropped and the first one's name is
        // kept.
        assertEquals(listOf("Ann", "Bo"), rows.map { it.getDescription().toString() })
        rows.forEach { it.refresh() } // the row's profile image tap
        // "a" has live id live-7, so its tap opens the player with that id; "b" has none, so its
        // tap opens the profile.
        assertEquals(listOf("player live-7", "profile b"), opened)
    }

    @Test
    fun theSignedInUserForcesAReloadFromTheStartAndAFailureEndsProgressWithAToast() {
        val progress = mutableListOf<Any?>()
        // Every list load fails with an IOException whose message is "offline".
        val vm = viewModel(load = Completable.error(IOException("offline")))
        vm.getProgress().observeForever { progress += it }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one load, for "target" with a null second argument and true as the third,
        // triggered once the signed-in id "me" is emitted.
        assertEquals(listOf(UserListUseCase.Param("target", null, true)), loads)
        // The last progress value is false, so the failure also ends the loading state.
        assertEquals(false, progress.last())
        // The toast text is the mapper's "failed: " prefix followed by the exception message.
        assertEquals(listOf("failed: offline"), toasts)
    }
}
