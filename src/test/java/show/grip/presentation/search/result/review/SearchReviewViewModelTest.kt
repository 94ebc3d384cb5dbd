/*
 * Builds SearchReviewViewModel by hand for the query "bag" and checks its first page load and a
 * row's click. Every review use case shares one faked ContentApi, and the members come from one
 * faked MemberRepository. The lifecycle handed in is already resumed, so observing the items and
 * idling the main looper lets the load run. The fake records each load's flag, and the search
 * logger records the seqs of the page it saw. The click is read back from the navigator instance
 * that was passed in.
 */
package show.grip.presentation.search.result.review

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.analytics.MarketingLogger
import app.data.ContentApi
import app.data.ContentMetaApi
import app.data.MemberRepository
import app.analytics2.GripLogger
import app.main.navigation.ReviewActionViewModel
import app.model7.AuthUser
import app.model7.SearchReviewEntry
import app.usecase.BlockAndReviewUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewPagingUseCase
import app.usecase.ReviewReportUseCase
import app.usecase.ReviewSearchUseCase
import app.usecase.ReviewSearchUseCase2
import app.usecase.UserInfoFlowUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewWithUserAndProductEntry
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchReviewViewModelTest {

    /**
     * Only the seq varies between entries, and the test expects each row's getItemId to equal it,
     * so 11L and 12L identify rows in the asserts below.
     */
    private fun review(seq: Long) = SearchReviewEntry(
        "subtitle", null,
        ReviewWithUserAndProductEntry(ReviewEntry(seq, 4f, null, "good", null, emptyList(), false, 3L, 2L, emptyList()), null, null),
    )

    @Test
    fun openingTheTabLoadsTheQuerysFirstPageAndListsItsReviews() {
        val loads = mutableListOf<Boolean>() // the "from the first page" flag of each page load
        // The second argument of each logReviewSearch call, which is the list of review seqs the
        // page logged.
        val searchLogs = mutableListOf<List<*>>()
        val stored = listOf(review(11L), review(12L))
        // One fake serves loading and observing. Both calls assert that the key is the "bag" query
        // given to the view model. The load answers with an immediately completing Completable,
        // and the observation emits the two stored entries once.
        val reviews = quietFake<ContentApi>(
            "fetchContentStream" to { args -> assertEquals("bag", args[0]); loads += args[1] as Boolean; Completable.complete() },
            "observeContentByKey" to { args -> assertEquals("bag", args[0]); Flowable.just<Any>(stored) },
        )
        // Member lookups answer with a default AuthUser, for both the user info flow and the login
        // status check.
        val member = quietFake<MemberRepository>("fetchMemberToken" to { _ -> Flowable.just(AuthUser()) })
        val application = ApplicationProvider.getApplicationContext<Application>()
        // LifecycleRegistry.createUnsafe skips the registry's main-thread checks. Moving it
        // straight to RESUMED means the handle reports a resumed owner from the start.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        }
        // The same `reviews` fake reaches the view model through six use cases, so every
        // repository call from them lands in the lambdas above.
        val vm = SearchReviewViewModel(
            application,
            UserInfoFlowUseCase(member),
            BlockAndReviewUseCase(fake<ContentMetaApi>(), reviews),
            ReviewPagingUseCase(reviews, fake<MarketingLogger>("logReviewSearch" to { args -> searchLogs += args[1] as List<*> })),
            ReviewSearchUseCase(reviews),
            ReviewSearchUseCase2(reviews),
            fake(),
            fake<GripLogger>("logClick" to { _ -> null }),
            ReviewActionViewModel(application, LoginStatusUseCase(member), ReviewReportUseCase(reviews), ReviewListUseCase2(reviews), fake(), fake()),
            CommonBrabeLiaViewModel(),
            SearchReviewNavigatorViewModel(),
            LifecycleHandle(owner, MutableLiveData(owner)),
            "bag",
        )
        // The observer makes the LiveData active so its value is kept up to date. Idling the main
        // looper then runs the work that the load posted there.
        val items = vm.pagingCache.getItems()
        items.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), loads) // the first page, once the tab is resumed
        // One logged page holding both stored seqs in order.
        assertEquals(listOf(listOf(11L, 12L)), searchLogs)
        assertEquals(listOf(11L, 12L), items.value!!.map { it.getItemId() })

        // A row opens its review.
        items.value!![1]._onReviewClick(stored[1].reviewWithUserAndProductEntry.review, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The navigator property is cast back to the SearchReviewNavigatorViewModel given to the
        // constructor. Its reviewDetailNav carries the seq of the clicked second row.
        assertEquals(12L, (vm.navigator as SearchReviewNavigatorViewModel).reviewDetailNav.value!!.reviewSeq)
    }
}
