/*
 * Builds SuggestFragment directly with the query "gri" and a single ProfileApi proxy behind both
 * of its use cases. The proxy logs each call as "method:first argument". It answers the load with
 * completion and the observation with three words of different SearchType, and throws for any
 * other method. Observing the items and idling the main looper lets the load run, so the call
 * order, the rows and the loading flag can then be checked.
 */
package show.grip.presentation.search.suggest

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ProfileApi
import app.model7.SearchSuggestWord
import app.usecase.SearchAutocompleteUseCase
import app.usecase.SearchUseCase5
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.SearchType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestFragmentTest {

    @Test
    fun typedTextListsTheRepositorySuggestionsAsRowsOfTheirKindAndEndsTheProgress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val keys = mutableListOf<String>()
        val words = listOf(
            SearchSuggestWord("grip", SearchType.UNKNOWN, null, null, null, null),
            SearchSuggestWord("gripper", SearchType.USER, "https://img/p.png", "u1", null, null),
            SearchSuggestWord("event", SearchType.SHORT_CUT, null, "u2", "https://page", null),
        )
        // The handler reads args[0] for every call, so each method it serves must take at least
        // one argument.
        val repository = Proxy.newProxyInstance(ProfileApi::class.java.classLoader, arrayOf(ProfileApi::class.java)) { _, method, args ->
            keys += "${method.name}:${args!![0]}"
            when (method.name) {
                "fetchProfileByKey" -> Completable.complete()
                "observeProfileByKey" -> Flowable.just<Any>(words)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ProfileApi

        val vm = SuggestFragment(app, SearchUseCase5(repository), SearchAutocompleteUseCase(repository), SearchSuggestSharedViewModel(), "gri")
        vm.getItems().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // The observation is subscribed before the load is requested, and both use the typed
        // query.
        assertEquals(listOf("observeProfileByKey:gri", "fetchProfileByKey:gri"), keys)
        val rows = vm.getItems().value!!
        // Rows keep the repository's order, and each row carries its word's text and type.
        assertEquals(listOf("grip", "gripper", "event"), rows.map { it.text })
        assertEquals(listOf(SearchType.UNKNOWN, SearchType.USER, SearchType.SHORT_CUT), rows.map { it.searchType })
        // The loading flag is back to false once the load has completed.
        assertEquals(false, vm.isLoading().value)
    }
}
