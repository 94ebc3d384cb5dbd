package com.zenvitec.booster.internal.feature.banner.domain.model

/**
 * One campaign banner. A click opens campaignId, deeplink or destination, whichever the click
 * listener finds set; backgroundColor is a "#RRGGBB" string.
 */
internal data class Banner(
    val campaignId: String,
    val deeplink: String,
    val destination: String,
    val subText: String,
    val titleFirstText: String,
    val titleSecondText: String,
    val imageUrl: String,
    val backgroundColor: String,
)
