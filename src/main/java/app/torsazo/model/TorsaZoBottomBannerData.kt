/*
 * Immutable banner record with a nullable scheme, an image URL, and pixel width and height.
 */
package app.torsazo.model

data class TorsaZoBottomBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int
)
