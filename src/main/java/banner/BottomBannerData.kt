/*
 * Describes one bottom banner: id, optional scheme, image URL and pixel size.
 */
package banner

data class BottomBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
)
