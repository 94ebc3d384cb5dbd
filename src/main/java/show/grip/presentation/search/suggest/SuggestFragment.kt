/*
 * View model for the suggestion list, created through Factory with the shared view model and the
 * typed text. On creation it starts the load use case for that text. suggestions maps the get use
 * case's stream into row view models exposed as LiveData. Clicking a row writes its word into
 * inputText and pushes it onto the shared relay, which is how the choice leaves this screen. The
 * ToggleStateSource overrides give these LiveData fields to the bound layout.
 */
package show.grip.presentation.search.suggest

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.ui.contract.ToggleStateSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.model7.SearchSuggestWord
import app.usecase.SearchAutocompleteUseCase as GetSearchSuggest
import app.usecase.SearchUseCase5 as LoadSearchSuggest
import io.reactivex.rxjava3.kotlin.addTo
import app.viewmodel2.BaseViewModel

class SuggestFragment @AssistedInject constructor(
    application: Application,
    loadSearchSuggest: LoadSearchSuggest,
    getSearchSuggest: GetSearchSuggest,
    @Assisted private val searchSuggestSharedViewModel: SearchSuggestSharedViewModel,
    @Assisted userInputText: String,
) : BaseViewModel(application), ToggleStateSource {
    @AssistedFactory
    interface Factory {
        fun create(
            searchSuggestSharedViewModel: SearchSuggestSharedViewModel,
            userInputText: String,
        ): SuggestFragment
    }

    val inputText = MutableLiveData<String>("")
    /**
     * Each emitted list is cast to SearchSuggestWord items and wrapped with the application
     * context, and each click lambda captures its own word.
     */
    val suggestions = getSearchSuggest(userInputText)
        .map { words ->
            (words as List<SearchSuggestWord>).map { word ->
                SearchSuggestItemViewModel(getApplication<Application>(), word) { inputText.value = word.suggest; searchSuggestSharedViewModel.searchWordSubject.accept(word.suggest) }
            }
        }
        .toLiveData()
    val progressVisible = MutableLiveData<Boolean>()
    val searchInProgress: LiveData<Boolean> = MutableLiveData(false)
    val listVisible: LiveData<Boolean> = MutableLiveData(true)

    override fun getEmptyText() = inputText

    override fun isLoading() = progressVisible

    override fun isListVisible() = listVisible

    override fun getItems() = suggestions

    override fun isEmptyTextVisible() = searchInProgress

    /**
     * Subscribing here starts loading at construction, and the subscription is added to
     * disposables. doFinally hides progress whether the load completes, fails or is disposed.
     */
    init {
        loadSearchSuggest(LoadSearchSuggest.Param(userInputText))
            .doFinally { progressVisible.postValue(false) }
            .subscribe()
            .addTo(disposables)
    }
}
