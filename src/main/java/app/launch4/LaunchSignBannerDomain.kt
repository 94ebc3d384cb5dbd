/*
 * Holds a sign banner's image, pixel size and two background colors, and converts it into the
 * banner package's SignBannerDomain.
 */
package app.launch4

import app.banner6.SignBannerDomain

data class LaunchSignBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
) {
    /**
     * Copies all seven fields one to one by name. A null scheme stays null, and sizes and color
     * strings are not checked.
     */
    fun toEntity(): SignBannerDomain {
        return SignBannerDomain(
            id = id,
            scheme = scheme,
            imageUrl = imageUrl,
            widthPx = widthPx,
            heightPx = heightPx,
            firstBackgroundColor = firstBackgroundColor,
            secondBackgroundColor = secondBackgroundColor
        )
    }
}
