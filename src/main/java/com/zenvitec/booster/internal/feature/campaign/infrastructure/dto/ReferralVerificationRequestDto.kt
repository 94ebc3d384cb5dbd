package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import gson.SerializedName

/**
 * Request body sending a referral code to verify, keyed "code".
 */
internal data class ReferralVerificationRequestDto(
    @SerializedName("code")
    val code: String
)
