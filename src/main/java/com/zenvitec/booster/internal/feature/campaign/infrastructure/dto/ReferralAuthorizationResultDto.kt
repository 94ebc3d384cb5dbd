/*
 * Carries the server's answer to a referral authorization: a result flag, an optional error
 * message and an optional reward message. toModel copies the flag and message unchanged and
 * converts the reward message only when one is present.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult

internal data class ReferralAuthorizationResultDto(
    @SerializedName("result")
    val authorized: Boolean,

    @SerializedName("message")
    val errorMessage: String?,

    @SerializedName("reward_message")
    val rewardMessage: CampaignPageResponseDto.CampaignRewardMessageResponseDto?
) {
    fun toModel(): ReferralAuthorizationResult = ReferralAuthorizationResult(
        authorized = authorized,
        errorMessage = errorMessage,
        rewardMessage = rewardMessage?.toModel()
    )
}
