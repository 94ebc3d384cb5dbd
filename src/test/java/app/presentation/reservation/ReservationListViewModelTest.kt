/*
 * Checks ReservationListViewModel with fakes from testing.fake, which answer each named method
 * with the given lambda. For viewed user "me", submitInquiry is called with that id through the
 * first UserProfileUseCase. The entries from fetchInquiryAttachment then become rows, and with the
 * member id also "me" a row shows settings but no push button. For viewed user "seller" the push
 * button shows. A push subscription whose ContentListApi call fails reaches the CallbackSink as
 * the message mapper's toast text.
 */
package app.presentation.reservation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
import app.data.ContentListApi
import app.debug.UrlProvider
import app.dorrinor.GetInvitationShareMessage
import app.main.navigation.UserActionViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUseCase3
import app.usecase.FollowUser
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushUseCase2
import app.usecase.UserBlockUseCase
import app.usecase.UserUnfollowUseCase
import app.user3.MyUserManager
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import share.ShareRepository
import show.grip.presentation.UserActionResultSharedViewModel
import app.data.MemberRepository
import app.data.PlaylistApi
import app.events.CallbackSink
import app.usecase.CancelReservationUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserProfileUseCase
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ScheduleEntry
import testing.fake
import testing.idleUserActionViewModel

/** The list asks the repository to load the user's reservations and shows the stored ones as rows; the own list's rows offer settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationListViewModelTest {

    @Test
    fun theUsersReservationsAreLoadedAndShownAsRows() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val loaded = CountDownLatch(1)
        val loadedFor = mutableListOf<String>()
        // Records the user id the load is asked for and opens the latch. The test can then wait
        // for a load that may run off the main thread.
        val schedules = fake<InquiryRepository>("submitInquiry" to { args ->
            loadedFor += args[0] as String; loaded.countDown(); Completable.complete()
        })
        // The same instance must come back as row.scheduleEntry, compared by equality.
        val entry = ScheduleEntry(1L, "me", "me-name", "", "Live", "img", "9:00", "Mon", "r1", emptyList(), false, false, false, false)
        val viewModel = ReservationListViewModel(
            application,
            UserProfileUseCase(schedules),
            UserProfileUseCase(fake<InquiryRepository>("fetchInquiryAttachment" to { Flowable.just(listOf(entry)) })),
            UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
            CancelReservationUseCase(fake<PlaylistApi>()),
            fake<ThrowableMessageMapper>(),
            "me",
            fake<CallbackSink>(),
            idleUserActionViewModel(application),
        )
        // An empty observer keeps getItems observed for the whole test; its value is read directly
        // later.
        viewModel.getItems().observeForever {}

        // Waits up to five seconds for the load call, so a missing call fails the test instead of
        // hanging it.
        assertTrue(loaded.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("me"), loadedFor)

        // Drains queued main-looper work so the rows are set before value is read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = viewModel.getItems().value!!.single()
        assertEquals(entry, row.scheduleEntry)
        assertTrue(row.settingsBtnVisible && !row.reservationPushBtnVisible)
    }

    @Test
    fun aFailedReservationPushSubscriptionShowsTheErrorToast() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val toasts = mutableListOf<Any?>()
        val entry = ScheduleEntry(1L, "seller", "Seller", "", "Live", "img", "9:00", "Mon", "r1", emptyList(), false, false, false, false)
        // The row's push click is expected to end in this view model. Its ReservationPush fake
        // fails with IOException("offline"). The message mapper turns any error into "No
        // connection", and CallbackSink collects each toast's first argument.
        val userActions = UserActionViewModel(
            application,
            LoginStatusUseCase(fake<MemberRepository>("observeMemberSession" to { Flowable.just(true) })),
            FollowUseCase3(fake(), fake()),
            FollowUseCase(fake()),
            BlockAndReviewUseCase(fake(), fake()),
            UserBlockUseCase(fake()),
            GetInvitationShareMessage(MyUserManager(), ShareRepository(UrlProvider(), fake())),
            fake<ThrowableMessageMapper>("toMessage" to { "No connection" }),
            FollowUser(fake()),
            UserUnfollowUseCase(fake()),
            ReservationPush(fake<ContentListApi>("fetchContentDetail" to { Single.error<Any>(IOException("offline")) })),
            ReservationPushUseCase2(fake()),
            SignInResultSharedViewModel(application),
            fake<CallbackSink>("showTopPrimaryToast" to { toasts += it[0] }),
            UserActionResultSharedViewModel(),
        )
        val viewModel = ReservationListViewModel(
            application,
            UserProfileUseCase(fake<InquiryRepository>("submitInquiry" to { Completable.complete() })),
            UserProfileUseCase(fake<InquiryRepository>("fetchInquiryAttachment" to { Flowable.just(listOf(entry)) })),
            UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
            CancelReservationUseCase(fake<PlaylistApi>()),
            fake<ThrowableMessageMapper>(),
            "seller",
            fake<CallbackSink>(),
            userActions,
        )
        viewModel.getItems().observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        val row = viewModel.getItems().value!!.single()
        assertTrue(row.reservationPushBtnVisible)

        // The click passes the row's own entry. After the main looper runs, exactly one toast with
        // the mapped text is expected.
        row.onReservationPushSubscriptionButtonClick(row.scheduleEntry)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("No connection"), toasts)
    }
}
