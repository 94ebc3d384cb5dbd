package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import app.domain.ProfileProductCategoryDomain
import app.product.list.ProductListState

suspend fun ProductTabViewModel.observeProductCategory(categories: ProfileProductCategoryDomain) {
    mutableState.emit(
        ProductListState.Done(
            categories.productCategories, categories.productSortTypes, selectedSortType = categories.productSortTypes.first()
        )
    )
    // Refetches with an empty query once categories arrive.
    fetchProducts(forceRefresh = true, query = "")
}
