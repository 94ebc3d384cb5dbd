package show.grip.presentation.search.suggest

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.ui.contract.ToggleStateSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import usecase.GetSearchSuggest
import usecase.LoadSearchSuggest
import app.viewmodel2.BaseViewModel

/**
 * Built only through Factory, because the shared ViewModel and the input text are supplied at
 * runtime.
 */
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

    override val inputText = MutableLiveData<String>("")
    override val suggestions = getSearchSuggest(userInputText)
        .map { words ->
            words.map { word ->
                SearchSuggestItemViewModel(getApplication<Application>(), word) { inputText.value = word.suggest }
            }
        }
        .toLiveData()
    /**
     * Has no value until the load callback sets it to false.
     */
    override val progressVisible = MutableLiveData<Boolean>()
    override val searchInProgress: LiveData<Boolean> = MutableLiveData(false)
    override val listVisible: LiveData<Boolean> = MutableLiveData(true)

    /**
     * The load runs once, at construction, for the initial input text. Its subscription goes to
     * disposables.
     */
    init {
        jz.a_2.a(
            Uy.e_2(loadSearchSuggest(LoadSearchSuggest.Param(userInputText))) { progressVisible.value = false }
                .subscribe(),
            disposables,
        )
    }
}
