/*
 * Publishes the received categories as a Done state with the first sort type selected, then forces
 * a product fetch with an empty query.
 */
package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import app.domain.ProfileProductCategoryDomain
import app.product.list.ProductListState

suspend fun ProductTabViewModel.observeProductCategory(categories: ProfileProductCategoryDomain) {
    // The sort type list must not be empty, because first() throws otherwise.
    mutableState.emit(
        ProductListState.Done(
            categories.productCategoryList, categories.productSortTypeList, selectedSortType = categories.productSortTypeList.first()
        )
    )
    fetchProducts(forceRefresh = true, query = "")
}
