/*
 * Links a campaign id to its details.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class Campaign(
    val id: String,
    val details: CampaignDetails,
)
