/*
 * Holds a relay that carries chosen search words from the suggestions to subscribers.
 */
package show.grip.presentation.search.suggest

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay

class SearchSuggestSharedViewModel() : ViewModel() {
    val searchWordSubject: PublishRelay<String> = PublishRelay.create()
}
