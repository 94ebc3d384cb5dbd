package app.presentation.reservation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cache.KeyIdCache
import app.data.InquiryRepository
import app.data.MemberRepository
import app.data.PlaylistApi
import app.events.CallbackSink
import app.profile.ScheduleData
import app.profile.repository.ProfileRepository
import app.usecase.CancelReservationUseCase
import app.usecase.LoadUserSchedules
import app.usecase.UserNameUseCase
import app.usecase.UserProfileUseCase
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import moreList.EntryDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.domain.model.ScheduleEntry
import testing.fake
import testing.idleUserActionViewModel

/** The list loads the user's reservations into the store its rows are read from; the own list's rows offer settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationListViewModelTest {

    @Test
    fun theUsersReservationsAreStoredAndShownAsRows() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val ids = KeyIdCache()
        val stored = mutableListOf<Triple<Long, Boolean, List<*>>>()
        val saved = CountDownLatch(1)
        val store = fake<EntryDataStore<ScheduleEntryResponse>>("persistEntries" to { args ->
            stored += Triple(args[0] as Long, args[1] as Boolean, args[2] as List<*>); saved.countDown(); null
        })
        val profiles = fake<ProfileRepository>("getSchedulesBy" to { args ->
            listOf(ScheduleData(emptyList(), false, "img", null, "r1", 1L, 0L, "9:00", "Mon", "Live", args[0] as String, "me-name"))
        })
        val entry = ScheduleEntry(1L, "me", "me-name", "", "Live", "img", "9:00", "Mon", "r1", emptyList(), false, false, false, false)
        val viewModel = ReservationListViewModel(
            application,
            LoadUserSchedules(profiles, store, ids),
            UserProfileUseCase(fake<InquiryRepository>("fetchInquiryAttachment" to { Flowable.just(listOf(entry)) })),
            UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
            CancelReservationUseCase(fake<PlaylistApi>()),
            fake<ThrowableMessageMapper>(),
            "me",
            fake<CallbackSink>(),
            idleUserActionViewModel(application),
        )
        viewModel.getItems().observeForever {}

        assertTrue(saved.await(5, TimeUnit.SECONDS))
        assertEquals(ids.idFor("SchedulesByUserIdme"), stored.single().first)
        assertTrue(stored.single().second)
        assertEquals("r1", (stored.single().third.single() as ScheduleEntryResponse).reservationId)

        shadowOf(Looper.getMainLooper()).idle()
        val row = viewModel.getItems().value!!.single()
        assertEquals(entry, row.scheduleEntry)
        assertTrue(row.settingsBtnVisible && !row.reservationPushBtnVisible)
    }
}
