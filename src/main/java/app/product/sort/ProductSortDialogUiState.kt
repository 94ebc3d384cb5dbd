/*
 * Holds the sort options and the selected sort type, both empty by default.
 */
package app.product.sort

import app.domain.ProductSortDomain

data class ProductSortDialogUiState(
    val sortList: List<ProductSortDomain> = listOf(),
    val selectedSortType: String = "",
    )
