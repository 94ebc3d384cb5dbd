/*
 * Holds one band banner's link scheme, title, type, colors, image and display day term, and copies
 * every field unchanged into a BandBannerDomain.
 */
package torsazo

import app.banner10.BandBannerDomain
import co.dalleno.common.type.BannerType

data class TorsaZoBandBannerDomain(
    val id: String,
    val scheme: String?,
    val title: String,
    val bannerType: BannerType,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String,
    val textColor: String,
    val imageUrl: String,
    val displayDayTerm: Int,
) {
    /**
     * Passes the nine fields one to one, with scheme kept nullable; a field added to this class
     * reaches the model only if it is also passed here.
     */
    fun toBandBannerModel() = BandBannerDomain(
        id = id,
        scheme = scheme,
        title = title,
        bannerType = bannerType,
        firstBackgroundColor = firstBackgroundColor,
        secondBackgroundColor = secondBackgroundColor,
        textColor = textColor,
        imageUrl = imageUrl,
        displayDayTerm = displayDayTerm
    )
}
