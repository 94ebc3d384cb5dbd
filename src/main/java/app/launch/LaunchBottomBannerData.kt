/*
 * Describes a banner with a nullable scheme, an image URL and that image's width and height in
 * pixels.
 */
package app.launch

data class LaunchBottomBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
)
