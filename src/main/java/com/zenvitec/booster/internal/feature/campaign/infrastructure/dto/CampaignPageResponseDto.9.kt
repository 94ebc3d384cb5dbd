package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.google.gson.l_2

/**
 * page_details_v2 is nullable, so responses without a modular layout still parse; page_detail is
 * required.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type") val pageType: String,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_detail") val pageDetails: l_2,
    @SerializedName("page_details_v2") val modularPageDetails: l_2?
) {
    data class SecretRewardResponseDto(
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("status") val status: String,
        @SerializedName("button_url") val actionUrl: String,
        @SerializedName("image_url") val imageUrl: String?
    )

    data class ImageBannerItemResponseDto(
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("deeplink") val deeplink: String,
        @SerializedName("campaign_id") val campaignId: String,
        @SerializedName("destination") val destination: String
    ) {
        /**
         * Tracking fields travel as a map keyed "deeplink", "campaignId" and "destination";
         * consumers read these exact keys, so renaming one here silently drops it.
         */
        fun toModel(): ImageBannerComponent.ImageBanner = ImageBannerComponent.ImageBanner(
            imageUrl,
            mapOf(
                "deeplink" to deeplink,
                "campaignId" to campaignId,
                "destination" to destination
            )
        )
    }

    data class BottomSheetComponentResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("items") val items: List<BottomSheetItemResponseDto>?,
        @SerializedName("is_error") val isError: Boolean?
    ) {
        fun toModel(): BottomSheetComponent = BottomSheetComponent(
            title,
            body,
            // Only an explicit non-error response shows the confetti animation.
            if (isError == false) {
                AppResources.drawable.bst_ic_confetti_animated
            } else {
                // Both true and a missing (null) is_error fall through to this icon, so an absent
                // flag is shown as an error.
                AppResources.drawable.bst_ic_blast
            },
            "확인",
            items?.map { it.toModel() }.orEmpty()
        )

        data class BottomSheetItemResponseDto(
            @SerializedName("title") val title: String,
            @SerializedName("body") val body: String,
            @SerializedName("image_url") val imageUrl: String,
            @SerializedName("deeplink") val deeplink: String,
            @SerializedName("campaign_id") val campaignId: String,
            @SerializedName("destination") val destination: String
        ) {
            fun toModel(): BottomSheetComponent.Item = BottomSheetComponent.Item(
                title,
                body,
                imageUrl,
                "바로가기",
                mapOf(
                    "campaignId" to campaignId,
                    "destination" to destination,
                    "deeplink" to deeplink
                )
            )
        }
    }

    /**
     * Implements ComponentDto, so it can be converted through the shared toModel() alongside other
     * modular components.
     */
    data class PopUpComponentDto(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("button_text") val buttonText: String
    ) : ModularPageResponseDto.ComponentDto {
        override fun toModel(): PopUpComponent = PopUpComponent(
            title,
            label,
            imageUrl,
            buttonText
        )
    }
}
