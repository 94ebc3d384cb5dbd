/*
 * Describes banner content whose only nullable field is scheme, with its three colors held as
 * plain strings.
 */
package app.launch

import co.dalleno.common.type.BannerType

data class LaunchBandBannerData(
    val id: String,
    val scheme: String?,
    val title: String,
    val bannerType: BannerType,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String,
    val textColor: String,
    val imageUrl: String,
    val displayDayTerm: Int,
)
