/*
 * Checks what SearchResultViewModel builds for the query "grip" with type UNKNOWN: four tab pages,
 * the starting tab and the related-query rows. A single ProfileApi proxy serves both use cases. It
 * asserts that every call's first argument is "grip", answers observeProfile with a result count
 * and fetchProfileImage with the related queries, and throws for any other method. After the
 * segments are observed and the main looper idled, the test reads the pages' fragments and their
 * arguments, the rows, and the user page event that a related query's click sends to the
 * navigator.
 */
package show.grip.presentation.search.result

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.ProfileApi
import app.model7.SearchQuery
import app.model7.SearchResultCount
import app.search2.SearchQueryItem
import app.search2.UniqueKey
import app.usecase.SearchQueryUseCase
import app.usecase.SearchUseCase2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.SearchType
import show.grip.presentation.search.SearchResultSharedViewModel
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.product.SearchProductFragment
import show.grip.presentation.search.result.review.SearchReviewFragment
import show.grip.presentation.search.result.user.SearchUserFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultViewModelTest {

    @Test
    fun queryOpensItsTabPagesOnTheFirstTabWithResultsAndListsRelatedQueriesAfterAHeader() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only the first related query carries a user id, which the click at the end turns into a
        // user page event.
        val related = listOf(SearchQuery("grip shop", userId = "u1"), SearchQuery("grip tips"))
        // The four counts in the observeProfile answer decide the starting tab read below; the
        // first count is zero.
        val repository = Proxy.newProxyInstance(ProfileApi::class.java.classLoader, arrayOf(ProfileApi::class.java)) { _, method, args ->
            assertEquals("grip", args!![0])
            when (method.name) {
                "observeProfile" -> Flowable.just<Any>(SearchResultCount(0, 4, 2, 0))
                "fetchProfileImage" -> Single.just<Any>(related)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ProfileApi
        val logger = Proxy.newProxyInstance(GripLogger::class.java.classLoader, arrayOf(GripLogger::class.java)) { _, _, _ -> null } as GripLogger
        val navigator = SearchResultNavigatorViewModel(app)

        val vm = SearchResultViewModel(
            app, SearchQueryUseCase(repository), SearchUseCase2(repository), logger,
            SearchResultSharedViewModel(app), navigator, "grip", SearchType.UNKNOWN,
        )
        // An empty forever-observer keeps the segments LiveData active while the main looper runs.
        vm.getConclusionSegments().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // No users, but contents: the content tab (1) is shown first.
        assertEquals(1, vm.getConclusionItem().value)
        val pages = vm.getConclusionPages().value!!
        // Tab order is user, content, review, product, so index 1 asserted above is the content
        // tab.
        val fragments = pages.map { it.createFragment() }
        assertTrue(fragments[0] is SearchUserFragment)
        assertTrue(fragments[1] is SearchContentFragment)
        assertTrue(fragments[2] is SearchReviewFragment)
        assertTrue(fragments[3] is SearchProductFragment)
        // Every tab receives the same query in its "query" argument.
        assertEquals(listOf("grip", "grip", "grip", "grip"), fragments.map { it.requireArguments().getString("query") })

        val rows = vm.getConclusionSegments().value as List<*>
        // The first row is a UniqueKey header; each later row wraps one related query, in the
        // order the API returned them.
        assertTrue(rows[0] is UniqueKey)
        assertEquals(related, rows.drop(1).map { (it as SearchQueryItem).query })

        // A related gripper opens its page.
        vm.onRelatedQueryItemClicked(related[0])
        shadowOf(Looper.getMainLooper()).idle()
        // The navigator's user page event carries the clicked query's user id, "u1".
        assertEquals("u1", navigator.userPageEvents.value!!.userId)
    }
}
