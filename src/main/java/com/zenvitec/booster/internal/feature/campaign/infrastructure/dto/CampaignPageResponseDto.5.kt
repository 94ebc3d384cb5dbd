package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.google.gson.l_2

/**
 * pageDetail is kept as a raw Gson tree, so its shape can depend on pageType; pageDetailsV2 may be
 * absent and is nullable.
 */
internal class CampaignPageResponseDto(
    @SerializedName("page_type") private val pageType: String,
    @SerializedName("page_id") private val pageId: String,
    @SerializedName("page_detail") private val pageDetail: l_2,
    @SerializedName("page_details_v2") private val pageDetailsV2: l_2?,
) {


    /**
     * toolbarText defaults to null when omitted; webUrl is required.
     */
    data class WebCampaignResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String? = null,
        @SerializedName("web_url") val webUrl: String
    )


    /**
     * One nullable list per component type, keyed by its JSON name; a type missing from the
     * response deserializes as null, not as an empty list.
     */
    data class ModularPageResponseDto(
        @SerializedName("blank") val blankComponentsHeight: List<Int>?,
        @SerializedName("page_config") val pageConfig: PageConfigDto,
        @SerializedName("information") val informationComponents: List<InformationComponentDto>?,
        @SerializedName("action") val actionComponents: List<ActionComponentDto>?,
        @SerializedName("roulette") val rouletteComponents: List<RouletteComponentDto>?,
        @SerializedName("notice") val noticeComponents: List<NoticeComponentDto>?,
        @SerializedName("image") val imageComponents: List<ImageComponentDto>?,
        @SerializedName("page_entry_view") val pageEntryViewComponents: List<PageEntryViewComponentDto>?,
        @SerializedName("scratch_lottery") val scratchLotteryComponents: List<ScratchLotteryComponentDto>?,
        @SerializedName("boxed_information_list") val boxedInformationListComponents: List<BoxedInformationListComponentDto>?,
        @SerializedName("web") val webComponents: List<WebComponentDto>?,
    ) {
        /**
         * Each component DTO converts itself to the domain CampaignComponent.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
        }

        // Keys each component list by its component type name.
        fun mapOfComponentNameToComponents(): Map<String, List<ComponentDto>?> {
            // Keys match each list's @SerializedName, except "blank": its entries are heights as
            // Int, not ComponentDto, so it has no entry here. Absent lists map to null values
            // rather than being dropped, so callers must handle null per key.
            return mapOf(
                "information" to informationComponents,
                "action" to actionComponents,
                "roulette" to rouletteComponents,
                "notice" to noticeComponents,
                "boxed_information_list" to boxedInformationListComponents,
                "page_entry_view" to pageEntryViewComponents,
                "image" to imageComponents,
                "scratch_lottery" to scratchLotteryComponents,
                "web" to webComponents,
            )
        }
    }
}
