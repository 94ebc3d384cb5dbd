/*
 * Checks two behaviours of the recommended-user list view model: repeated users collapse into one
 * row, and the two kinds of row tap route differently. The view model is built over interface
 * doubles from testing.fake, each answering named methods with a lambda that receives the call's
 * arguments. The user list, each user's live id and the content looked up for a live id are all
 * set per test, while a Navigator records each navigation in opened. Rows are read by observing
 * getItems and idling the main looper.
 */
package show.grip.presentation.recommenduserlist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.MemberRepository
import app.data.SubscriptionApi
import app.data.TermsApi
import app.data.UserRepository
import app.events.CallbackSink
import app.profile.binding.RecommendUserItemViewModel
import app.usecase.ContentFetchUseCase
import app.usecase.GetUsers
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserPreferenceUseCase
import co.dalleno.common.type.UserType
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendUserListViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Navigator calls in the order they happen, each written as "player <contentId>", "profile
     * <userId>" or "close".
     */
    private val opened = mutableListOf<String>()

    /**
     * Only the id and name vary, and every user is a GRIPPER. Rows are told apart by name, so a
     * repeated id can be given a different name to show which copy was kept.
     */
    private fun user(id: String, name: String) =
        UserEntry(id, null, name, null, false, UserType.GRIPPER, false, false, false, false, false, null, null)

    /** [liveIds] is each user's current live id (none when absent). */
    private fun viewModel(users: List<UserEntry>, liveIds: Map<String, String?> = emptyMap()) =
        RecommendUserListViewModel(
            application,
            UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
            GetUsers(fake<TermsApi>("fetchTermsVersion" to { Flowable.just<Any>(users) })),
            UserPreferenceUseCase(fake<TermsApi>("fetchTermsAgreement" to { Completable.complete() })),
            fake<ThrowableMessageMapper>(),
            fake<GripLogger>("logClick" to { null }),
            ContentFetchUseCase(fake<SubscriptionApi>("observeSubscriptionTier" to { args ->
                Single.just(ContentKeyWithCover(args[0] as String, ContentType.VIDEO_LIVE, "cover"))
            })),
            LiveActivatedInfoUseCase(fake<UserRepository>("getUserStatus" to { args ->
                Single.just(LiveActivatedInfo(liveIds[args[0]]))
            })),
            idleUserActionViewModel(application),
            fake<CallbackSink>(),
            object : RecommendUserListViewModel.Navigator {
                override fun closeScreen() { opened += "close" }
                override fun onCoverSelected(content: ContentKeyWithCover) { opened += "player ${content.contentId}" }
                override fun openUserProfile(userId: String) { opened += "profile $userId" }
            },
        )

    /**
     * Observes getItems so it becomes active, idles the main looper so the rows are posted, then
     * casts each item. The !! fails if no list was set, and the cast fails if any item is not a
     * user row.
     */
    private fun RecommendUserListViewModel.rows(): List<RecommendUserItemViewModel> {
        getItems().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return getItems().value!!.map { it as RecommendUserItemViewModel }
    }

    @Test
    fun aUserListedTwiceGetsOneRowTheFirst() {
        // User a appears twice, with the second copy named "Ann again".
        val rows = viewModel(listOf(user("a", "Ann"), user("b", "Bo"), user("a", "Ann again"))).rows()
        // Only the first a is kept, in its original place, and the later copy is dropped rather
        // than merged.
        assertEquals(listOf("Ann", "Bo"), rows.map { it.getDescription().toString() })
    }

    @Test
    fun aProfileImageOpensThePlayerForAUserOnAirElseTheProfile() {
        // Ann has a live id, Bo's is blank and Cy has none. Only Ann is on air, so Bo and Cy's
        // image taps open their profiles.
        val rows = viewModel(
            listOf(user("a", "Ann"), user("b", "Bo"), user("c", "Cy")),
            mapOf("a" to "live-7", "b" to " "),
        ).rows()
        rows.forEach { it.refresh() } // the row's profile image tap
        rows[0].clear() // the row itself opens the profile
        // The three image taps run in row order, giving player, profile b, profile c. The row tap
        // on Ann comes last and opens her profile even though she is live.
        assertEquals(listOf("player live-7", "profile b", "profile c", "profile a"), opened)
    }
}
