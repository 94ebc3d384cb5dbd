/*
 * Product summary value in which price and discountRate are held as strings, not numbers.
 */
package app.shorts.history

data class ShortsProductData(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val count: Long,
    val discountRate: String
)
