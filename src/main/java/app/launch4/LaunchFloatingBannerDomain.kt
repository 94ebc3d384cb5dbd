/*
 * Holds a floating banner's launch data and maps it one-to-one onto FloatingBannerData, matching
 * the band banner's fields.
 */
package app.launch4

import app.banner.FloatingBannerData
import co.dalleno.common.type.BannerType

data class LaunchFloatingBannerDomain(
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
     * Every field copies unchanged, so the color strings and displayDayTerm keep their raw values
     * and a null scheme stays null.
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
