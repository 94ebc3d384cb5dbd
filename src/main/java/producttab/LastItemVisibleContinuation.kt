/*
 * Fetches products for the current search text, passing false where filter changes pass true.
 */
package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel

suspend fun lastItemVisibleContinuation(viewModel: ProductTabViewModel) {
    viewModel.fetchProducts(false, viewModel.searchTextState.text.toString())
}
