/*
 * Holds one bottom banner's id, optional scheme, image URL and pixel size.
 */
package app.banner5

public data class BottomBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
)
