/*
 * Display data for a band banner: an optional scheme, a title, a type, two background colors, a
 * text color and an image.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import co.dalleno.common.type.BannerType

@Keep
data class BandBanner(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    val bannerType: BannerType,
    val bgColor1: String,
    val bgColor2: String,
    val textColor: String,
    val imageUrl: String,
    val displayDayTerm: Int,
)
