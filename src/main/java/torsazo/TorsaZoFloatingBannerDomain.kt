/*
 * Holds one floating banner's link scheme, title, type, colors, image and display day term, and
 * turns it into the floating banner model.
 */
package torsazo

import app.banner.FloatingBannerData
import co.dalleno.common.type.BannerType

/**
 * Has the same fields as TorsaZoBandBannerDomain but maps to the floating banner model instead.
 */
data class TorsaZoFloatingBannerDomain(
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
     * reaches FloatingBannerData only if it is also passed here.
     */
    fun toFloatingBannerModel() = FloatingBannerData(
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
