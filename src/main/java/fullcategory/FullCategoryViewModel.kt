package fullcategory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model7.DiscoverEntryProductCategory
import app.usecase.DiscoverUseCase2
import app.viewmodel2.BaseViewModel
import fullcategory.state.FullCategoryUiState
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.presentation.main.discover.DiscoverSharedViewModel

/**
 * The full category dialog's state: the categories of the Discover page's category section, as the paging use case
 * stores the page, and the category the page shows ([DiscoverSharedViewModel]'s selection, which a pick sets).
 */
class FullCategoryViewModel(
    application: Application,
    getDiscover: DiscoverUseCase2,
    private val discoverSharedViewModel: DiscoverSharedViewModel,
) : BaseViewModel(application) {

    val uiState = MutableLiveData(FullCategoryUiState())

    /** The category the page shows, 0 before one is picked. */
    val selectedCategorySeq: Long get() = discoverSharedViewModel.currentLongValue

    init {
        // A category's page without a category section keeps the categories last shown.
        getDiscover.observe(DiscoverUseCase2.Param())
            .concatMapIterable { entries -> entries.filterIsInstance<DiscoverEntryProductCategory>().take(1) }
            .subscribe(::updateCategories)
            .addTo(disposables)
    }

    fun updateCategories(category: DiscoverEntryProductCategory?) {
        uiState.postValue(FullCategoryUiState(category?.list))
    }

    /** A pick shows that category's page, as a tap on its tab does. */
    fun selectCategory(categorySeq: Long) {
        discoverSharedViewModel.discoverSubject.accept(Unit)
        discoverSharedViewModel.longSubject.accept(categorySeq)
    }
}
