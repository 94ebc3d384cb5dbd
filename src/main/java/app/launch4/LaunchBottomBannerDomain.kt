/*
 * Holds a bottom banner's image, optional scheme and pixel size, and maps them onto
 * BottomBannerDomain.
 */
package app.launch4

data class LaunchBottomBannerDomain(
  val id: String,
  val scheme: String?,
  val imageUrl: String,
  val widthPx: Int,
  val heightPx: Int,
) {
    /**
     * Width and height pass through as pixel counts with no conversion.
     */
    fun toBottomBannerModel() = app.banner5.BottomBannerDomain(
        id = id,
        scheme = scheme,
        imageUrl = imageUrl,
        widthPx = widthPx,
        heightPx = heightPx
    )
}
