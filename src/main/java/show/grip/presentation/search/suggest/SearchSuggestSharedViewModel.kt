package show.grip.presentation.search.suggest

import androidx.lifecycle.ViewModel

class SearchSuggestSharedViewModel() : ViewModel() {
    /**
     * Every fragment that gets this ViewModel from the same owner shares it.
     */
    val searchWordSubject: Wv.c_2<String> = Wv.c_2.create()
}
