/*
 * Holds the ids of the chosen products together with a flag for whether they are for sale.
 */
package app.model5

data class ProductSelectionDomain(
    val selectedProductIds: List<String>,
    val forSale: Boolean,
)
