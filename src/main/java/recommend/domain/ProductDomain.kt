/*
 * Product attached to a recommended content item, with its price kept as text.
 */
package recommend.domain

data class ProductDomain(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String
)
