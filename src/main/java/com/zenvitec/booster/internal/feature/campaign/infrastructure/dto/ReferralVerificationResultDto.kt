/*
 * Holds the server's verification answer, a result flag and an optional message; toModel copies
 * both unchanged into the domain ReferralVerificationResult.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult

internal data class ReferralVerificationResultDto(
    @SerializedName("result")
    val verified: Boolean,

    @SerializedName("message")
    val message: String?
) {
    fun toModel(): ReferralVerificationResult = ReferralVerificationResult(
        verified = verified,
        message = message
    )
}
