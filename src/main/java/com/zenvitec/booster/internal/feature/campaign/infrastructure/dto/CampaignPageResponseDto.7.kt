package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.gson.JsonElement

/**
 * pageDetail is required while pageDetailsV2 may be absent, so a response must always carry the
 * older detail block.
 */
internal class CampaignPageResponseDto(
    @SerializedName("page_type") private val pageType: String,
    @SerializedName("page_id") private val pageId: String,
    @SerializedName("page_detail") private val pageDetail: JsonElement,
    @SerializedName("page_details_v2") private val pageDetailsV2: JsonElement?,
) {
    /**
     * Every component list is nullable, so a page section the server leaves out comes through as
     * null rather than an empty list.
     */
    data class ModularPageResponseDto(
        @SerializedName("blank") val blankMessages: List<Int>?,
        @SerializedName("page_config") val pageConfig: PageConfigDto,
        @SerializedName("information") val infoCompDtos: List<InformationComponentDto>?,
        @SerializedName("action") val actionCompDtos: List<ActionComponentDto>?,
        @SerializedName("scratch_lottery") val scratchLotteryCompDtos: List<ScratchLotteryComponentDto>?,
    ) {

        data class NoticeComponentDto(
            @SerializedName("items") val items: List<String>,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return Notice(items)
            }
        }

        data class PageEntryViewComponentDto(
            @SerializedName("icon_url") val iconUrl: String,
            @SerializedName("title") val title: String,
            @SerializedName("label") val label: String,
            @SerializedName("campaign_id") val campaignId: String,
            @SerializedName("deeplink") val deepLink: String,
            @SerializedName("destination") val destination: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return PageEntryViewComponent(
                    iconUrl = iconUrl,
                    title = title,
                    label = label,
                    campaignId = campaignId,
                    deepLink = deepLink,
                    destination = destination,
                )
            }
        }

        data class RouletteComponentDto(
            @SerializedName("progress") val progress: ProgressDto,
            @SerializedName("items") val items: List<String>,
            @SerializedName("items_v2") val itemsV2: List<RouletteItemDto>?,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // items_v2 wins whenever it is present, even as an empty list; only a missing or
                // null items_v2 falls back to the plain items strings.
                val rouletteItems = if (itemsV2 != null) {
                    itemsV2.map {
                        RouletteComponent.RouletteItem(
                            it.rewardType,
                            it.rewardText,
                        )
                    }
                } else {
                    // Plain items carry no reward type, so each becomes an item with an empty
                    // reward type and the string as its reward text.
                    items.map { RouletteComponent.RouletteItem("", it) }
                }
                // resultIndex is passed through unchecked; it may be null and is not compared
                // against the size of the item list.
                val index = progress.index
                // doneUrl stays null when the server sends none; otherwise its first character is
                // dropped before it reaches the model.
                val doneUrl = progress.doneUrl?.removeFirstCharacter()
                // States are matched case-sensitively; "Done" or any other unknown value is logged
                // and shown as IDLE instead of failing the page.
                val state = when (progress.state) {
                    "done" -> RouletteComponent.State.DONE
                    "idle" -> RouletteComponent.State.IDLE
                    "running" -> RouletteComponent.State.RUNNING
                    else -> {
                        BuzzLog.w("WelveVia", "Unknown state: ${progress.state}")
                        RouletteComponent.State.IDLE
                    }
                }

                return RouletteComponent(
                    items = rouletteItems,
                    state = state,
                    resultIndex = index,
                    doneUrl = doneUrl,
                )
            }

            /**
             * Only state is required; result_index and done_url may be absent.
             */
            data class ProgressDto(
                @SerializedName("state") val state: String,
                @SerializedName("result_index") val index: Int?,
                @SerializedName("done_url") val doneUrl: String?,
            )

            data class RouletteItemDto(
                @SerializedName("reward_type") val rewardType: String,
                @SerializedName("reward_text") val rewardText: String,
            )
        }

        data class ImageComponentDto(
            @SerializedName("url") val url: String,
            @SerializedName("style") val style: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return ImageComponent(
                    url = url,
                    style = style.toSizeStyle(),
                )
            }
        }

        data class ScratchLotteryComponentDto(
            @SerializedName("state") val state: String,
            @SerializedName("result") val resultText: String,
            @SerializedName("scratchable") val scratchable: Boolean,
            @SerializedName("done_url") val doneUrl: String,
            @SerializedName("mot_url") val unScratchableUrl: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return ScratchLotteryComponent(
                    resultText = resultText,
                    state = state.toScratchLotteryState(),
                    scratchable = scratchable,
                    doneUrl = doneUrl.removeFirstCharacter(),
                    unScratchableUrl = unScratchableUrl.removeFirstCharacter(),
                )
            }
        }

        /**
         * Each component DTO maps itself to its domain model, so the page can convert a mixed list
         * of components without knowing their concrete types.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
        }
    }
}
