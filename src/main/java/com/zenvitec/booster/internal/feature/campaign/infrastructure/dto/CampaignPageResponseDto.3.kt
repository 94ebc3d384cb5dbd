package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.l_2
import com.google.gson.annotations.SerializedName
/**
 * Both page fields are kept as untyped JSON trees of type l_2 and stay private, so parsing into a
 * concrete DTO happens inside this class. pageDetailsV2 is nullable and may be absent in the
 * response, while pageDetail is required.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_detail")
    private val pageDetail: l_2,
    @SerializedName("page_details_v2")
    private val pageDetailsV2: l_2?,
) {
    /**
     * Some JSON keys differ from the property names: "button_text" maps to copyButtonText,
     * "error_message" to blockNavigationMessage, "input_url" to verificationUrl and "validate_url"
     * to authorizationUrl. Only rewardMessage and referralInviterLimit are declared nullable.
     */
    data class ReferralCampaignResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("first_title")
        val firstTitle: String,
        @SerializedName("second_title")
        val secondTitle: String,
        @SerializedName("guide_message")
        val guideMessage: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("code_description")
        val codeDescription: String,
        @SerializedName("button_text")
        val copyButtonText: String,
        @SerializedName("status_message")
        val copyButtonGuideMessage: String,
        @SerializedName("navigate_enable")
        val navigateEnable: Boolean,
        @SerializedName("referral_message")
        val referralMessage: String,
        @SerializedName("notice")
        val notice: List<String>,
        @SerializedName("error_message")
        val blockNavigationMessage: String,
        @SerializedName("reward_message")
        val rewardMessage: CampaignRewardMessageResponseDto?,
        @SerializedName("input_url")
        val verificationUrl: String,
        @SerializedName("validate_url")
        val authorizationUrl: String,
        @SerializedName("current_registered")
        val currentRegistered: Int,
        @SerializedName("referral_inviter_limit")
        val referralInviterLimit: Int?,
    )
}
