/*
 * Holds one bottom banner's link scheme, image and pixel size, and copies them unchanged into the
 * bottom banner model.
 */
package torsazo

data class TorsaZoBottomBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int
) {
    fun toBottomBannerModel() = app.banner5.BottomBannerDomain(
        id = id,
        scheme = scheme,
        imageUrl = imageUrl,
        widthPx = widthPx,
        heightPx = heightPx
    )
}
