/*
 * Tests how SearchViewModel turns editor actions and relayed queries into its search state. Its
 * API and logger are java.lang.reflect proxies: the handler receives each called method's name and
 * arguments, so a test answers only the methods it expects and fails on any other. The first test
 * presses the search key on an editor holding padded text. It checks that the trimmed PRODUCT
 * query becomes the state, that a submit event is posted and that the query reaches saveProfile.
 * The second test sets a query through the suggestion relay, searches other text, feeds that text
 * back through the result relay, and checks that the typed query is what remains.
 */
package show.grip.presentation.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.ProfileApi
import app.model7.SearchQuery
import app.scheme.viewmodel.SelneNo
import app.usecase.SearchUseCase4
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.SearchType
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.search.home.SearchHomeSharedViewModel
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import testing.LoopbackApp

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds a dynamic proxy of interface T. Every call goes to answer with the method name and
     * the argument array, which Java passes as null for methods without parameters. The value
     * answer returns becomes the result of the call.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun theSearchKeySubmitsTheTrimmedQueryWithThePreferredTypeAndSavesItAsRecent() {
        val saved = mutableListOf<SearchQuery>()
        // saveProfile adds its first argument to saved only when the returned Completable is
        // subscribed, so saved fills only if the view model subscribes to it; any other method
        // fails with its name.
        val repository = fake<ProfileApi> { name, args ->
            if (name == "saveProfile") Completable.fromAction { saved += args!![0] as SearchQuery } else error(name)
        }
        val viewModel = SearchViewModel(
            app, SearchUseCase4(repository), fake<GripLogger> { _, _ -> null },
            object : SelneNo() {
                override fun handleUriString(uriString: String) = Unit
                override fun handleUri(uri: Uri) = Unit
                override fun handleIntent(intent: Intent) = Unit
            },
            SearchNavigatorViewModel(), SearchHomeSharedViewModel(), SearchSuggestSharedViewModel(),
            ConfirmMessageDialogSharedViewModel(app), SearchResultSharedViewModel(app), SearchType.PRODUCT,
        )
        // Two leading spaces and one trailing space, so the expected query "shoes" shows trimming
        // on both ends.
        val editor = TextView(app).apply { text = "  shoes " }

        // another IME action is left to the editor and submits nothing
        assertFalse(viewModel.onEditorAction(editor, EditorInfo.IME_ACTION_DONE))
        // The state still holds an empty query, so the DONE action changed nothing.
        assertTrue(viewModel.searchStateSubject.value!!.isQueryEmpty)
        assertTrue(saved.isEmpty())

        // true tells the editor that the view model handled the search action.
        assertTrue(viewModel.onEditorAction(editor, EditorInfo.IME_ACTION_SEARCH))
        val submitted = SearchQuery(query = "shoes", searchType = SearchType.PRODUCT)
        assertEquals(submitted, viewModel.searchStateSubject.value)
        assertNotNull(viewModel.submitEvents.value)
        // Compared as a set, so the assert holds whether saveProfile ran once or several times
        // with the same query.
        assertEquals(setOf(submitted), saved.toSet())
    }

    @Test
    fun aQueryPublishedByTheResultScreenKeepsTheSearchTheUserTypedAfterAPickedSuggestion() {
        // saveProfile completes at once; any other method fails with its name.
        val repository = fake<ProfileApi> { name, _ -> if (name == "saveProfile") Completable.complete() else error(name) }
        val suggestions = SearchSuggestSharedViewModel()
        val results = SearchResultSharedViewModel(app)
        val viewModel = SearchViewModel(
            app, SearchUseCase4(repository), fake<GripLogger> { _, _ -> null },
            object : SelneNo() {
                override fun handleUriString(uriString: String) = Unit
                override fun handleUri(uri: Uri) = Unit
                override fun handleIntent(intent: Intent) = Unit
            },
            SearchNavigatorViewModel(), SearchHomeSharedViewModel(), suggestions,
            ConfirmMessageDialogSharedViewModel(app), results, SearchType.PRODUCT,
        )
        // the suggestion stream is subscribed on the io scheduler
        assertTrue(LoopbackApp.idleUntil(5_000) { suggestions.searchWordSubject.hasObservers() })
        // Pushes "shoes" into the suggestion relay that the view model subscribed to above.
        suggestions.searchWordSubject.accept("shoes")
        // Polled for up to five seconds because the word reaches the state off the main thread.
        assertTrue(LoopbackApp.idleUntil(5_000) { viewModel.searchStateSubject.value!!.query == "shoes" })

        assertTrue(viewModel.onEditorAction(TextView(app).apply { text = "bags" }, EditorInfo.IME_ACTION_SEARCH))
        // The result screen publishes "bags" back through its relay, the same text that was just
        // searched.
        results.queryRelay.accept("bags")
        // Runs whatever the relay's value queued on the main thread before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The state ends as the typed "bags" with PRODUCT type, not the earlier suggestion
        // "shoes".
        assertEquals(SearchQuery(query = "bags", searchType = SearchType.PRODUCT), viewModel.searchStateSubject.value)
    }
}
