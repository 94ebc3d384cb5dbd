/*
 * Holds the shown product's image, name, discount and price texts, and its count.
 */
package app.shorts.model

data class ShortsProductState(
    val imageUrl: String = "",
    val nameText: CharSequence = "",
    val discountRateText: CharSequence = "",
    val priceText: CharSequence = "",
    val count: Long = 0
)
