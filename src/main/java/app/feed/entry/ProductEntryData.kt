/*
 * Product summary; price and discount are strings, image may be null.
 */
package app.feed.entry

data class ProductEntryData(
    val productId: String,
    val name: String,
    val imageUrl: String?,
    val price: String,
    val discountRate: String
)
