/*
 * Has the same fields and types as LaunchBandBannerData, field for field, and only scheme may be
 * null.
 */
package app.launch

import co.dalleno.common.type.BannerType

data class LaunchFloatingBannerData(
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
