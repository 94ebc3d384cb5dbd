package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.CampaignDetailsMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.gson.JsonObject

/**
 * pageDetails is non-null in the Kotlin type, though Gson can leave it null when the field is
 * missing.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type") val pageType: String,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_detail") val pageDetails: JsonObject,
    @SerializedName("page_details_v2") val modularPageDetails: JsonObject?,
) {
    // Picks the mapper by page type; falls back to an unknown campaign when mapping fails.
    fun toSingleModel(): Single<CampaignDetails> {
        // One mapper serves the main branch and the fallback.
        val mapper = CampaignDetailsMapper()
        return Single.create<CampaignDetails> {
            try {
                it.onSuccess(
                    when {
                        // A non-empty page_details_v2 wins over every pageType match, so a modular
                        // page is mapped as modular even when its pageType would hit a branch
                        // below; an empty object falls through to the type checks.
                        modularPageDetails != null && modularPageDetails.size() != 0 -> mapper.fromModularPageResponseDto(
                            this
                        )
                        pageType == "custom_a_01" || pageType == "custom_a_02" -> mapper.fromDeprecatedCampaign(
                            this
                        )
                        // Branches are tested in order and the contains checks are case-sensitive,
                        // so a pageType holding both "referral" and "result" maps as a referral
                        // page; put exact matches before broader substring checks when adding a
                        // type.
                        pageType.contains("referral", ignoreCase = false) -> mapper.fromReferralCampaignPageResponseDto(
                            this
                        )
                        pageType == "stamp_a_01" || pageType == "stamp_b_01" -> mapper.fromStampCampaignPageResponseDto(
                            this
                        )
                        pageType == "attendance_a_01" -> mapper.fromAttendanceCampaignPageResponseDto(
                            this
                        )
                        pageType == "attendance_c_01" -> mapper.fromAttendanceCampaignV2PageResponseDto(
                            this
                        )
                        pageType.contains("opt_in_marketing", ignoreCase = false) -> mapper.fromOptInMarketingCampaignPageResponseDto(
                            this
                        )
                        pageType.contains("result", ignoreCase = false) -> mapper.fromCampaignResultPageResponseDto(
                            this
                        )
                        else -> mapper.fromUnknownCampaignPageResponseDto(this)
                    }
                )
            } catch (exception: Exception) {
                // Any exception from a mapper still yields a success with the unknown-campaign
                // model, so subscribers never see an error from this Single for mapping failures.
                it.onSuccess(
                    mapper.fromUnknownCampaignPageResponseDto(this)
                )
                // The warning is logged only after the fallback has been emitted.
                BuzzLog.w("Booster", "Need to check server response")
            }
        }
    }

    /**
     * Nullable fields may be absent from the response; the non-null ones are still null if the
     * server omits them.
     */
    data class AttendanceCampaignResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String,
        @SerializedName("first_title") val firstTitle: String,
        @SerializedName("second_title") val secondTitle: String,
        @SerializedName("guide_message") val guideMessage: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("button_url") val buttonUrl: String,
        @SerializedName("button_enable") val buttonEnable: Boolean,
        @SerializedName("status_message") val statusMessage: String,
        @SerializedName("today") val today: String,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("highlight_icon") val highlightIconUrl: String?,
        @SerializedName("calendar_description") val calendarDescription: List<String>,
        @SerializedName("attended_date") val attendedDate: List<String>,
        @SerializedName("highlighted_date") val highlightedDate: List<String>,
        @SerializedName("special_reward_dates") val specialRewardDates: List<SpecialRewardDateResponseDto>?,
        @SerializedName("notice") val notice: List<String>,
        @SerializedName("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
        @SerializedName("image_url") val imageUrl: String?,
    )
}
