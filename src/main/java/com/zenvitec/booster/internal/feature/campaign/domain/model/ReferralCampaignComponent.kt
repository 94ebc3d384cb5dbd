/*
 * Campaign component bundling campaign info and a referral with an optional notice and reward
 * message.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ReferralCampaignComponent(
    val campaignInfo: CampaignInfo,
    val campaignReferral: CampaignReferral,
    val notice: Notice?,
    val rewardMessage: CampaignRewardMessage?,
) : CampaignComponent
