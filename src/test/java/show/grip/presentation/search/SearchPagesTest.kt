/*
 * Checks the pager pages that SearchViewModel publishes. The view model is built from the
 * application context, proxies for its API and logger, a SelneNo whose three handlers do nothing,
 * and new shared view models. At first it offers only the home page at index 0. Typed text then
 * adds a suggest page after the home page and moves the page index to that new page. After each
 * step the test idles the main looper, so work queued on the main thread has run before the
 * asserts read the observed values.
 */
package show.grip.presentation.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.ProfileApi
import app.scheme.viewmodel.SelneNo
import app.usecase.SearchUseCase4
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.SearchType
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.search.home.SearchHomeFragment
import show.grip.presentation.search.home.SearchHomeSharedViewModel
import show.grip.presentation.search.suggest.SearchSuggestFragment
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchPagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theHomePageStandsFirstAndTypedTextAddsItsSuggestPage() {
        val viewModel = SearchViewModel(
            app, SearchUseCase4(fake<ProfileApi>()), fake<GripLogger>(),
            object : SelneNo() {
                override fun handleUriString(uriString: String) = Unit
                override fun handleUri(uri: Uri) = Unit
                override fun handleIntent(intent: Intent) = Unit
            },
            SearchNavigatorViewModel(), SearchHomeSharedViewModel(), SearchSuggestSharedViewModel(),
            ConfirmMessageDialogSharedViewModel(app), SearchResultSharedViewModel(app), SearchType.PRODUCT,
        )
        // Holds the latest pages list; the forever-observer below replaces it on each emission.
        var pages: List<FragmentInfo> = emptyList()
        viewModel.getItems().observeForever { pages = it }
        viewModel.getPageIndex().observeForever {}
        shadowOf(Looper.getMainLooper()).idle()

        // Before any text is typed there is exactly one page: the home fragment with item id 0 and
        // no arguments.
        assertEquals(listOf(FragmentInfo(0L, null, SearchHomeFragment::class.java)), pages)
        assertEquals(0, viewModel.getPageIndex().value)

        // Three letters are enough to add the suggest page; the test does not submit them as a
        // search.
        viewModel.onEditorTextChanged("sho")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pages.size)
        assertEquals(FragmentInfo(0L, null, SearchHomeFragment::class.java), pages[0])
        // The suggest page's item id is the hash of "suggest:" plus the text, so "sho" gives
        // "suggest:sho".hashCode() as a Long, and the id changes with the text.
        assertEquals("suggest:sho".hashCode().toLong(), pages[1].itemId)
        // The page's fragment type is compared by class name, and the typed text is read back from
        // its "userInputText" argument.
        assertEquals(SearchSuggestFragment::class.java.name, pages[1].createFragment().javaClass.name)
        assertEquals("sho", pages[1].createFragment().requireArguments().getString("userInputText"))
        // Index 1 is the suggest page, the second entry of the list.
        assertEquals(1, viewModel.getPageIndex().value)
    }
}
