package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * updatedAt defaults to construction time; isUserEntered starts false until set.
 */
internal data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
)
