/*
 * Holds a product linked to a story, with its price and discount rate kept as strings.
 */
package story

data class StoryProductModel(
    val productId: String,
    val productName: String,
    val imageUrl: String?,
    val price: String,
    val discountRate: String,
)
