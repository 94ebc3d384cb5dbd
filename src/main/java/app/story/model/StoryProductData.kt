/*
 * Product summary for a story; price and discount stay strings, and the image may be absent.
 */
package app.story.model

data class StoryProductData(
    val productId: String,
    val productName: String,
    val imageUrl: String?,
    val price: String,
    val discountRate: String,
)
