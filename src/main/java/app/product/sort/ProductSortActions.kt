/*
 * Bundles the close and sort-item click callbacks, each defaulting to a no-op.
 */
package app.product.sort

import app.domain.ProductSortDomain

data class ProductSortActions(
    val onCloseButtonClicked: () -> Unit = {},
    val onSortItemClicked: (ProductSortDomain) -> Unit = {},
    )
