package com.zenvitec.booster.internal.feature.list.domain

/**
 * One row of the campaign list. A tap opens campaignId, deeplink or destination, whichever the
 * navigator finds set.
 */
internal data class ListEntryPoint(
    val campaignId: String?,
    val deeplink: String?,
    val destination: String?,
    val label: String,
    val name: String,
    val iconUrl: String,
)
