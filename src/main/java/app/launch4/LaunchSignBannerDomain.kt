package app.launch4

/**
 * Only scheme may be null; width and height are given in pixels.
 */
data class LaunchSignBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
)
