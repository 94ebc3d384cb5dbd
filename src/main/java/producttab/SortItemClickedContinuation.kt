/*
 * Acts only while the state is Done, and other states ignore the click. It records the chosen sort
 * option in the state and refetches products for the current search text with true.
 */
package producttab

import app.domain.ProductSortDomain
import app.product.list.ProductListState
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlinx.coroutines.flow.update

suspend fun sortItemClickedContinuation(viewModel: ProductTabViewModel, sortOption: ProductSortDomain) {
    if (viewModel.mutableState.value !is ProductListState.Done) return
    viewModel.mutableState.update {
        (it as? ProductListState.Done)?.copy(
            selectedSortType = sortOption
        ) ?: it
    }
    viewModel.fetchProducts(true, viewModel.searchTextState.text.toString())
}
