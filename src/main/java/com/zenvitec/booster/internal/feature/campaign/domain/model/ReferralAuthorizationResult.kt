/*
 * Referral authorization outcome; the error and reward messages are optional and default to null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ReferralAuthorizationResult(
    val authorized: Boolean,
    val errorMessage: String? = null,
    val rewardMessage: CampaignRewardMessage? = null,
)
