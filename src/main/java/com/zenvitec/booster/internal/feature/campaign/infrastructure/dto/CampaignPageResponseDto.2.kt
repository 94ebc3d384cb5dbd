package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.google.gson.l_2
import java.text.ParseException

/**
 * Wire shape of a campaign page: pageDetail and pageDetailsV2 are kept as raw Gson trees because
 * their layout depends on pageType, and pageDetailsV2 may be absent from the response.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type")
    private val pageType: String,
    @SerializedName("page_detail")
    private val pageDetail: l_2,
    @SerializedName("page_details_v2")
    private val pageDetailsV2: l_2?,
) {
    /**
     * Nullable fields may be missing from the JSON; the non-null lists are still typed as
     * non-null, so Gson can leave them null at runtime if the key is absent.
     */
    internal data class AttendanceCampaignV2ResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("button_url")
        val buttonUrl: String,
        @SerializedName("button_enabled")
        val buttonEnable: Boolean,
        @SerializedName("today")
        val today: String,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("highlight_icon")
        val highlightIconUrl: String?,
        @SerializedName("calendar_description")
        val calendarDescription: List<String>,
        @SerializedName("attended_dates")
        val attendedDate: List<String>,
        @SerializedName("highlighted_dates")
        val highlightedDate: List<String>,
        @SerializedName("special_reward_dates")
        val specialRewardDates: List<SpecialRewardDateResponseDto>?,
        @SerializedName("notice")
        val notice: List<String>,
        @SerializedName("first_image")
        val imageUrl: String?,
        @SerializedName("bottom_sheet")
        val bottomSheet: BottomSheetComponentResponseDto?,
        @SerializedName("banners")
        val imageBanner: List<ImageBannerItemResponseDto>?,
        @SerializedName("secret_rewards")
        val secretReward: List<SecretRewardResponseDto>?,
        @SerializedName("sharing")
        val sharing: SharingResponseDto?,
        @SerializedName("sharing_button")
        val sharingButton: SharingButtonResponseDto?,
        @SerializedName("ribbon_banners")
        val ribbonBanners: List<RibbonBannerResponseDto>?,
    )

    /**
     * One dated special reward as sent by the server; the JSON key image_url lands in iconUrl.
     */
    internal data class SpecialRewardDateResponseDto(
        @SerializedName("date")
        val date: String,
        @SerializedName("image_url")
        val iconUrl: String,
        @SerializedName("label")
        val label: String,
    ) {
        // Returns null when the date string cannot be turned into a calendar date.
        @Throws(ParseException::class)
        fun toModel(): SpecialRewardDate? {
            // The calendar date is parsed before anything is built, so an unparseable date drops
            // the whole entry instead of producing a half-filled model; callers mapping a list
            // should expect fewer items than they passed in.
            return CalendarDate.of(date)?.let { calendarDate ->
                SpecialRewardDate(
                    date = calendarDate,
                    iconUrl = iconUrl,
                    label = label,
                )
            }
        }
    }

    /**
     * Button visibility and enabled state arrive as separate flags, so a button can be shown while
     * disabled.
     */
    internal data class CustomCampaignResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("button_url")
        val buttonUrl: String,
        @SerializedName("button_enable")
        val buttonEnable: Boolean,
        @SerializedName("button_visibility")
        val buttonVisibility: Boolean,
        @SerializedName("reward_message")
        val rewardMessage: CampaignRewardMessageResponseDto?,
    )
}
