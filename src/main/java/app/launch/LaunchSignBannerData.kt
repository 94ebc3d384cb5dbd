/*
 * Immutable banner record with a nullable scheme, image size in pixels and two background colour
 * strings.
 */
package app.launch

data class LaunchSignBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String,
)
