package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * updatedAt defaults to construction time; isUserEntered starts false until set.
 */
internal data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
) {
    companion object {
        /** State for a campaign with nothing stored: no id, never entered. */
        val NoData = CampaignPageState(campaignId = "", isUserEntered = false, updatedAt = 0L)
    }
}
