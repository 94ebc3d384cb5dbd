package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.google.gson.l_2

/**
 * Both page fields stay private and untyped here, and "page_details_v2" is nullable, so a response
 * without that key still parses.
 */
internal class CampaignPageResponseDto(
        @SerializedName("page_detail")
        private val pageDetail: l_2,
        @SerializedName("page_details_v2")
        private val pageDetailsV2: l_2?,
) {
    data class StampCampaignResponseDto(
            @SerializedName("toolbar_text")
            val mainTitle: String,

            @SerializedName("first_title")
            val firstTitle: String?,

            @SerializedName("second_title")
            val secondTitle: String?,

            @SerializedName("guide_message")
            val guideMessage: String?,

            @SerializedName("main_image_url")
            val mainImageUrl: String?,

            @SerializedName("sub_image_url")
            val subImageUrl: String?,

            @SerializedName("stamp")
            val stamp: StampResponseDto,

            @SerializedName("notice")
            val notice: List<String>?,

            @SerializedName("layout")
            val layout: Layout,

            @SerializedName("participated")
            val participated: Boolean?,

            @SerializedName("participate_url")
            val participateUrl: String?,

            @SerializedName("participate_button_text")
            val participateButtonText: String?,
    ) {
        /**
         * The missions list and columnCount arrive independently, and nothing here checks that
         * they agree.
         */
        data class StampResponseDto(
                @SerializedName("column_count")
                val columnCount: Int,

                @SerializedName("missions")
                val missions: List<MissionResponseDto>,
        )

        /**
         * Each entry in componentOrder is a free string, and its position in the list carries the
         * order.
         */
        data class Layout(
                @SerializedName("component_order")
                val componentOrder: List<String>,
        )

        data class MissionResponseDto(
                @SerializedName("icon_url")
                val iconUrl: String,

                @SerializedName("name")
                val name: String,
        )
    }

    data class OptInMarketingCampaignResponseDto(
            @SerializedName("image_url")
            val imageUrl: String,

            @SerializedName("button_text")
            val buttonText: String,

            @SerializedName("button_enable")
            val buttonEnable: Boolean,

            @SerializedName("button_visibility")
            val buttonVisibility: Boolean,

            @SerializedName("toolbar_text")
            val toolbarText: String,

            @SerializedName("notice")
            val notice: List<String>?,
    )

    /**
     * Fields declared non-null can still come back null if Gson fills them from JSON with missing
     * keys.
     */
    data class CampaignResultResponseDto(
            @SerializedName("toolbar_text")
            val toolbarText: String,

            @SerializedName("image_url")
            val imageUrl: String?,

            @SerializedName("body")
            val body: String,

            @SerializedName("notice")
            val notice: List<String>?,

            @SerializedName("pop_up")
            val popUp: PopUpComponentDto?,

            @SerializedName("label")
            val label: String,

            @SerializedName("name")
            val name: String,
    )
}
