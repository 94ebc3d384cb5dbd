/*
 * Carries an image path together with its height and width.
 */
package app.model7

data class PromotionImage (
    val height: Int,
    val width: Int,
    val path: String
)
