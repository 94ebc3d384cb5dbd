/*
 * Holds one sign banner from the launch result; toEntity copies all seven fields unchanged into
 * SignBannerDomain from app.banner6.
 */
package app.torsazo

import app.banner6.SignBannerDomain

/**
 * scheme is the only nullable field; every other field must be present.
 */
data class TorsaZoSignBannerDomain(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
) {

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
