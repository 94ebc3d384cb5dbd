/*
 * Builds ContentTagFragment directly with its use cases over a TimelineApi fake and passes 7 as
 * its last constructor argument. The fake answers fetchTimelineAfter with one tag of three
 * sub-tags and records each observeTimelineRange call's first argument in loads. The test observes
 * the selection and list-request LiveData forever and idles the main looper. It checks the chosen
 * position and the one load, then calls onRefresh and checks for a second load and the last
 * list-request value.
 */
package show.grip.presentation.contenttag

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.NotificationApi
import app.data.TimelineApi
import app.deferredlink.GetDeferredDeepLink
import app.model7.ContentTag
import app.usecase.ClassificationUseCase4
import app.usecase.GetClassificationUseCase3
import app.usecase.GetShoppingCountUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.domain.model.ContentSubTag
import show.grip.presentation.MainActivity
import testing.fake
import testing.quietFake

/** The content tag screen: the sub-tag the server marks selected opens first; pull to refresh loads the tag again. */
@RunWith(RobolectricTestRunner::class)
class ContentTagFragmentTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private val loads = mutableListOf<Long>()
    /**
     * The tag seq asked for is echoed back as the tag's seq; among the sub-tags, only 12 ("Bags",
     * index 1) has a true fourth argument.
     */
    private val tags = quietFake<TimelineApi>(
        "fetchTimelineAfter" to { a ->
            Flowable.just<Any>(
                listOf(
                    ContentTag(
                        a[0] as Long, "Spring", null, null, null, null,
                        listOf(ContentSubTag(11, "All", false, false), ContentSubTag(12, "Bags", false, true), ContentSubTag(13, "Shoes", true, false)),
                    ),
                ),
            )
        },
        "observeTimelineRange" to { a -> loads += a[0] as Long; Completable.complete() },
    )

    /**
     * Constructor order: the application, the use cases over tags, the scheme view model, fakes
     * and a SavedStateHandle, with 7L as the tag seq last.
     */
    private val viewModel = ContentTagFragment(
        application,
        GetClassificationUseCase3(tags),
        ClassificationUseCase4(tags),
        GetShoppingCountUseCase(quietFake<NotificationApi>()),
        fake(),
        // The activity's scheme view model, from the factory the app injects into it.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .gripShowSchemeViewModelFactory.create(CommonBrabeLiaViewModel(), GetDeferredDeepLink(fake(), Intent())),
        CommonBrabeLiaViewModel(),
        fake(),
        SavedStateHandle(),
        7L,
    )

    @Test
    fun theServerSelectedSubTagIsTheFirstTabAndRefreshLoadsTheTagAgain() {
        val positions = mutableListOf<Int>()
        // observeForever because no lifecycle owner exists here; the observers are never removed.
        viewModel.getSelectionState().observeForever { positions += it }
        val requests = mutableListOf<Boolean>()
        viewModel.getListRequest().observeForever { requests += it }
        shadowOf(Looper.getMainLooper()).idle()

        // Position 1 is sub-tag 12, and the single load so far asked for tag 7.
        assertEquals(1, positions.last())
        assertEquals(listOf(7L), loads)

        viewModel.onRefresh()

        // The refresh's load is recorded before any idling, so onRefresh reaches
        // observeTimelineRange synchronously.
        assertEquals(listOf(7L, 7L), loads)
        shadowOf(Looper.getMainLooper()).idle()
        // After the refresh has run, the last list request is false.
        assertEquals(false, requests.last())
    }
}
