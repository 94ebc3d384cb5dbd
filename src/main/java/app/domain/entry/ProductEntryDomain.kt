/*
 * Product preview data; imageUrl is nullable, while price and discount are kept as strings.
 */
package app.domain.entry

data class ProductEntryDomain(
    val productId: String,
    val name: String,
    val imageUrl: String?,
    val price: String,
    val discountRate: String,
)
