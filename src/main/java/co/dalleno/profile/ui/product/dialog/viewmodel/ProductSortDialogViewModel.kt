/*
 * Reads the user id and the current sort from saved-state arguments. It then turns each emission
 * of the profile's category banner stream into a UI state that pairs the sort type list with that
 * selected sort. Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package co.dalleno.profile.ui.product.dialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.product.sort.ProductSortDialogUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile3.ProfileDataProvider

@HiltViewModel
class ProductSortDialogViewModel @Inject constructor(
    profileProduct: ProfileDataProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The flow starts from a default ProductSortDialogUiState and is only replaced once the category
     * flow emits.
     */
    private val mutableUiState = MutableStateFlow(ProductSortDialogUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * This is fixed once at creation and is an empty string when the argument is missing.
     */
    val selectedSortType: String

    init {
        // A missing userId becomes an empty string, which is still passed to the provider.
        val userId = savedStateHandle.get<String>("userId").orEmpty()
        selectedSortType = savedStateHandle.get<String>(
            "selectedSortType"
        ).orEmpty()

        // Each emission builds a whole new state, so only the latest banner's sort list is shown,
        // and the selected sort always stays the one passed in.
        profileProduct.getProductCategoryBanner(userId)
            .onEach { header ->
                mutableUiState.emit(
                    ProductSortDialogUiState(
                        header.productSortTypeList,
                        selectedSortType
                    )
                )
            }
            .launchIn(viewModelScope)
    }
}
