/*
 * Holds one sign banner's image, its pixel size, an optional scheme and two background colours.
 */
package app.banner6

data class SignBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
)
