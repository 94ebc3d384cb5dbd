/*
 * Holds one banner's image URL, pixel size, scheme and two background color strings.
 */
package app.banner2

data class SignBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
)
