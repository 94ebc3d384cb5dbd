package app.presentation.reservation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.InquiryRepository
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
        val schedules = fake<InquiryRepository>("submitInquiry" to { args ->
            loadedFor += args[0] as String; loaded.countDown(); Completable.complete()
        })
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
        viewModel.getItems().observeForever {}

        assertTrue(loaded.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("me"), loadedFor)

        shadowOf(Looper.getMainLooper()).idle()
        val row = viewModel.getItems().value!!.single()
        assertEquals(entry, row.scheduleEntry)
        assertTrue(row.settingsBtnVisible && !row.reservationPushBtnVisible)
    }
}
