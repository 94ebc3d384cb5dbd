/*
 * Models the product list screen as either Loading or Done. Done holds the lists and current
 * selections, and every field has a default, so Done() is an empty, valid state.
 */
package app.product.list

import app.domain.CategoryDomain
import app.domain.ProductDomain
import app.domain.ProductSortDomain

sealed interface ProductListState {
    data object Loading : ProductListState

    /**
     * copy can change a single selection and keep the loaded lists.
     */
    data class Done(
        val productCategories: List<CategoryDomain> = emptyList(),
        val productSortTypes: List<ProductSortDomain> = emptyList(),
        val products: List<ProductDomain> = emptyList(),
        val isSearchEnabled: Boolean = false,
        val selectedCategorySeq: Long? = null,
        val selectedSortType: ProductSortDomain? = null,
        val isFeedDeliveryEnabled: Boolean = false
    ) : ProductListState
}
