/*
 * Builds ProducerReviewsViewModel for producer-1 with every review use case over one ContentApi:
 * observeContentViews answers with a single review, fetchContentFeed records its arguments, and
 * fetchContentStatus always fails. The first test taps the header and checks the last fetch, then
 * taps the one row and expects a review detail event on the navigator. The second test observes
 * the title and expects the failed status call's message in the toasts.
 */
package show.grip.presentation.producerreviews

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ContentApi
import app.data.MemberRepository
import app.main.navigation.ReviewActionViewModel
import app.model7.AuthUser
import app.model7.UserReviewEntry
import app.obsabex.ProducerReviewItemViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.GetReviewsUseCase2
import app.usecase.LoginStatusUseCase
import app.usecase.ReviewByUser
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewReportUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserReviewUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ReviewEntry
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProducerReviewsViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The review's first number, 7, is the id that the detail event must carry.
     */
    private val review = UserReviewEntry(
        null, "", null, UserReviewEntry.Writer("writer-1", null, "Writer", null),
        ReviewEntry(7L, 4f, null, "good", null, emptyList(), false, 3L, 1L, emptyList()), null,
    )

    /** The page requests as (producer, photo only, from the first page). */
    private val fetches = mutableListOf<List<Any?>>()
    /**
     * fetchContentStatus fails on every call; the second test expects that failure to be toasted.
     */
    private val reviews = quietFake<ContentApi>(
        "observeContentViews" to { Flowable.just(listOf<Any>(review)) },
        "fetchContentFeed" to { a -> fetches += a.toList(); Completable.complete() },
        "fetchContentStatus" to { Single.error<Any>(UnsupportedOperationException("review service not available")) },
    )
    private val toasts = mutableListOf<Any?>()
    /**
     * fetchMemberToken gives an AuthUser built with its defaults.
     */
    private val member = quietFake<MemberRepository>("fetchMemberToken" to { Flowable.just(AuthUser()) })
    /**
     * A real navigator view model, so reviewDetailEvent can be read after a row tap.
     */
    private val navigator = ProducerReviewsNavigatorViewModel(application)

    /**
     * toMessage answers with the throwable's message, and showTopPrimaryToast records what it
     * gets.
     */
    private val viewModel = ProducerReviewsViewModel(
        application, UserInfoFlowUseCase(member), BlockAndReviewUseCase(fake(), reviews), GetReviewsUseCase2(reviews),
        ReviewByUser(reviews), UserReviewUseCase(reviews), fake("toMessage" to { a -> (a[0] as Throwable).message }),
        ReviewActionViewModel(application, LoginStatusUseCase(member), ReviewReportUseCase(reviews), ReviewListUseCase2(reviews), fake(), fake()),
        fake("showTopPrimaryToast" to { a -> toasts += a[0] }), navigator, "producer-1",
    )

    @Test
    fun theProducersReviewsAreListedAHeaderTapReloadsThemUnfilteredAndARowOpensItsDetail() {
        // Observing items keeps the list live before the header click asks for a fetch.
        val items = viewModel.bindingModel.getItems()
        items.observeForever { }
        viewModel.bindingModel.headerClick.accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the last fetch is checked: the header tap must ask for producer-1, not photo only,
        // from the first page.
        assertEquals(listOf("producer-1", false, true), fetches.last())
        // single fails if the list holds anything other than the one review row.
        val row = items.value!!.single() as ProducerReviewItemViewModel
        row._onReviewClick(row.userReviewEntry)
        shadowOf(Looper.getMainLooper()).idle()
        // The detail param carries review id 7 and null.
        assertEquals(ReviewDetailNavDestFragment.Param(7L, null), navigator.reviewDetailEvent.value)
    }

    @Test
    fun aFailedReviewCountRequestIsToastedNotThrownIntoTheTitle() {
        // The title is observed so that its work runs; the status call fails during it.
        viewModel.bindingModel.getTitle().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // The failure ends up as exactly one toast with the error's message, and the test finishes
        // without it being thrown.
        assertEquals(listOf("review service not available"), toasts)
    }
}
