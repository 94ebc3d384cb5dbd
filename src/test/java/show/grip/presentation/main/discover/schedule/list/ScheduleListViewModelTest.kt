/*
 * Unit-tests ScheduleListViewModel for one date, built from real use cases over fakes whose
 * answers the tests set through mutable fields. `fetches` records each session-state fetch, and
 * `answer` is the Completable that fetch returns. `entries` is the list the observed state emits,
 * and `lookup` answers the subscription-detail call. `toasts` and `opened` capture what the toast
 * sink and the navigator receive. `latest` reads a LiveData's value after draining the main
 * looper.
 */
package show.grip.presentation.main.discover.schedule.list

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.MemberRepository
import app.data.SessionApi
import app.data.SubscriptionApi
import app.events.CallbackSink
import app.usecase.ReservationDetailUseCase
import app.usecase.ScheduleUseCase3
import app.usecase.UserNameUseCase
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedule.list.ScheduleEntryItem
import schedule.list.ScheduleHolderItem
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.ScheduleEntry
import testing.fake
import testing.idleUserActionViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleListViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** The fetches asked of the schedule repository; [answer] is what each returns. */
    private val fetches = mutableListOf<Pair<String, Boolean>>()
    /**
     * Read at each fetch, so a test can swap it between refreshes.
     */
    private var answer: Completable = Completable.complete()
    private var entries: List<ScheduleEntry> = emptyList()
    private var lookup: (String) -> Single<Any> = { Single.just(cover(it)) }

    private val toasts = mutableListOf<String>()
    private val opened = mutableListOf<String>()
    /**
     * One instance is shared by every view model a test builds, so a next-day click on any of them
     * reaches `refreshSignal` subscribers.
     */
    private val shared = ScheduleListSharedViewModel(application)

    private fun cover(id: String) = ContentKeyWithCover("content-$id", ContentType.VIDEO_LIVE, "cover")

    /**
     * Entries differ only in their reservation id, which the lookup and the navigator both
     * receive.
     */
    private fun entry(reservationId: String) = ScheduleEntry(
        1L, "u", "name", "p", "title", "img", "9:00", "Mon", reservationId,
        emptyList(), false, false, false, false,
    )

    /**
     * Pass false for `nextDayButtonVisible` when the date is the last day. The date string is what
     * every fetch is made for.
     */
    private fun viewModel(nextDayButtonVisible: Boolean) = ScheduleListViewModel(
        application,
        ScheduleUseCase3(fake<SessionApi>(
            "fetchSessionState" to { args -> fetches += (args[0] as String) to (args[1] as Boolean); answer },
            "observeSessionState" to { Flowable.just(entries) },
        )),
        UserNameUseCase(fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") })),
        ReservationDetailUseCase(fake<SubscriptionApi>("fetchSubscriptionDetail" to { args -> lookup(args[0] as String) })),
        fake<ThrowableMessageMapper>("toMessage" to { args -> "failed: ${(args[0] as Throwable).message}" }),
        fake<GripLogger>("logClick" to { null }),
        fake<CallbackSink>("showTopPrimaryToast" to { args -> toasts += args[0] as String; null }),
        object : ScheduleListViewModel.ScheduleListNavigator {
            override fun openQuickContentsPlay(scheduleKey: String?, contentKeyWithCover: ContentKeyWithCover) {
                opened += "play $scheduleKey ${contentKeyWithCover.contentId}"
            }
            override fun openReservationDetail(reservationId: String) { opened += "detail $reservationId" }
        },
        shared,
        idleUserActionViewModel(application),
        "2026-12-15",
        nextDayButtonVisible,
    )

    /**
     * observeForever keeps the LiveData active so it produces a value. The looper idle lets posted
     * updates land before `value` is read.
     */
    private fun <T> LiveData<T>.latest(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun refreshAndRetryFetchTheDateAnewShowingProgressAndAFailureDoesNotEndThem() {
        val pending = CompletableSubject.create()
        answer = pending
        val vm = viewModel(nextDayButtonVisible = true)
        assertEquals(listOf("2026-12-15" to true), fetches) // the signed-in user id loads the list
        // Progress stays on while the pending subject has not completed, and it turns off once the
        // subject completes.
        assertEquals(true, vm.streams.isLoading().latest())
        pending.onComplete()
        assertEquals(false, vm.streams.isLoading().latest())

        answer = Completable.error(IOException("offline"))
        // A failing fetch becomes a toast with the mapper's text. The retry below then still
        // fetches, so the failure did not end the stream.
        vm.streams.getLoadingTimeout().accept(Unit) // pull to refresh
        assertEquals(listOf("failed: offline"), toasts)

        answer = Completable.complete()
        vm.streams.getLoadingRetry().accept(Unit)
        // Three fetches: one at construction, one on refresh, one on retry.
        assertEquals(3, fetches.size)
        assertTrue(fetches.all { it == "2026-12-15" to true })
    }

    @Test
    fun theEmptyStateOffersTheNextDayOnlyForAnEmptyListBeforeTheLastDay() {
        // The empty-state flag is true only for an empty list that still allows a next day. The
        // last day, or any non-empty list, gives false.
        assertEquals(true, viewModel(nextDayButtonVisible = true).streams.getLoadingError().latest())
        assertEquals(false, viewModel(nextDayButtonVisible = false).streams.getLoadingError().latest())
        entries = listOf(entry("r1"))
        assertEquals(false, viewModel(nextDayButtonVisible = true).streams.getLoadingError().latest())
    }

    @Test
    fun entriesAreFollowedByANextDayButtonThatAsksTheOtherListsToRefresh() {
        entries = listOf(entry("r1"), entry("r2"))
        val refreshes = shared.refreshSignal.test()

        val items = viewModel(nextDayButtonVisible = true).streams.getLoadingIndicator().latest()!!
        // Two entries plus one trailing next-day holder item.
        assertEquals(3, items.size)
        (items.last() as ScheduleHolderItem).clickFlow.invoke()
        // One click emits exactly once on the shared refresh signal.
        assertEquals(1, refreshes.values().size)

        // The last day lists the entries alone.
        assertEquals(2, viewModel(nextDayButtonVisible = false).streams.getLoadingIndicator().latest()!!.size)
    }

    @Test
    fun anEntryOpensQuickPlayWithItsLookedUpContentOrItsReservationDetail() {
        entries = listOf(entry("r1"), entry("r2"))
        // The lookup fails only for r1, so its quick-play tap shows a toast while r2 still opens.
        lookup = { id -> if (id == "r1") Single.error(IOException("gone")) else Single.just(cover(id)) }
        val items = viewModel(nextDayButtonVisible = false).streams.getLoadingIndicator().latest()!!
            .map { it as ScheduleEntryItem }

        items[0].leadingAction.invoke() // a failed lookup shows its message ...
        items[1].leadingAction.invoke() // ... and later taps still open quick play
        items[0].trailingAction.invoke()

        assertEquals(listOf("failed: gone"), toasts)
        // The leading action opens quick play with the looked-up content id. The trailing action
        // opens the reservation detail without any lookup.
        assertEquals(listOf("play r2 content-r2", "detail r1"), opened)
    }
}
