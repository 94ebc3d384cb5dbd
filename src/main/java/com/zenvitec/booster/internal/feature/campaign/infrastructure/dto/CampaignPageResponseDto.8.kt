package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.google.gson.l_2

/**
 * page_detail is kept as an unparsed l_2 so its shape can depend on pageType; page_details_v2
 * defaults to null when the field is absent.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type") val pageType: String,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_detail") val pageDetail: l_2,
    @SerializedName("page_details_v2") val pageDetailsV2: l_2? = null,
) {

    /**
     * The component lists are nullable, so a page missing a section yields null rather than an
     * empty list; callers must handle both.
     */
    data class ModularPageResponseDto(
        @SerializedName("blank") val blank: List<Int>?,
        @SerializedName("page_config") val pageConfig: PageConfigDto,
        @SerializedName("information") val information: List<InformationComponentDto>?,
        @SerializedName("action") val action: List<ActionComponentDto>?,
        @SerializedName("scratch_lottery") val scratchLottery: List<ScratchLotteryComponentDto>?,
    ) {

        data class BoxedInformationListComponentDto(
            @SerializedName("title") val title: String,
            @SerializedName("items") val items: List<BoxedInformationComponentDto>,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // Each item is converted in order, so the model list keeps the server's item
                // order; an empty items list gives an empty component.
                return BoxedInformationListComponent(title, items.map { it.toModel() })
            }

            data class BoxedInformationComponentDto(
                @SerializedName("left_text") val leftText: String,
                @SerializedName("image_url") val imageUrl: String?,
                @SerializedName("right_text") val rightText: String,
            ) : ComponentDto {
                override fun toModel(): BoxedInformationComponent {
                    // imageUrl stays nullable, so an item may have no image while both texts are
                    // required.
                    return BoxedInformationComponent(leftText, imageUrl, rightText)
                }
            }
        }

        data class WebComponentDto(
            @SerializedName("width") val width: String,
            @SerializedName("height") val height: String,
            @SerializedName("url") val url: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // Argument order differs from the declared fields: url is passed first, then width
                // and height, all kept as strings without parsing.
                return WebComponent(url, width, height)
            }
        }

        /**
         * Every component DTO converts itself to the domain model, letting lists of mixed
         * components be mapped with one call.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
        }
    }

    data class CampaignRewardMessageResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel(): CampaignRewardMessage {
            return CampaignRewardMessage(
                title = title,
                body = body,
                buttonText = buttonText
            )
        }
    }

    data class SharingResponseDto(
        @SerializedName("type") val type: String,
        @SerializedName("content") val content: String,
    ) {
        fun toModel(): SharingComponent {
            return SharingComponent(
                type = type,
                content = content
            )
        }
    }

    data class RibbonBannerResponseDto(
        @SerializedName("type") val type: String,
        @SerializedName("location") val location: String,
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("campaign_id") val campaignId: String?,
        @SerializedName("destination") val destination: String?,
        @SerializedName("deeplink") val deeplink: String?,
    ) {
        fun toModel(): RibbonBannerComponent {
            // Any location other than "top" or "bottom", including a new value the server adds,
            // maps to UNKNOWN instead of failing, so the match is case-sensitive and exact.
            val position = when (this.location) {
                "top" -> RibbonBannerComponent.Position.TOP
                "bottom" -> RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE
                else -> RibbonBannerComponent.Position.UNKNOWN
            }

            // The wire values end in "emphasize" while the enum names end in EMPHASIS; unmatched
            // strings fall back to UNKNOWN rather than throwing.
            val type = when(this.type) {
                "button_emphasize" -> RibbonBannerComponent.Type.BUTTON_EMPHASIS
                "banner_emphasize" -> RibbonBannerComponent.Type.BANNER_EMPHASIS
                else -> RibbonBannerComponent.Type.UNKNOWN
            }

            return RibbonBannerComponent(
                position = position,
                title = title,
                campaignId = campaignId,
                buttonText = buttonText,
                destination = destination,
                deeplink = deeplink,
                type = type
            )
        }
    }

    /**
     * Only carries fields; unlike its siblings it has no toModel conversion.
     */
    data class SharingButtonResponseDto(
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("share_message") val shareMessage: String,
    )
}
