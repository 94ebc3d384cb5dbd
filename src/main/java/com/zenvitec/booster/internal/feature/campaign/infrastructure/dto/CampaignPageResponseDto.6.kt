package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * pageDetail is always present in the response while pageDetailsV2 may be absent, so callers must
 * handle a null V2 payload.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type")
    val pageType: String,
    @SerializedName("page_id")
    val pageId: String,
    @SerializedName("page_detail")
    val pageDetail: JsonElement,
    @SerializedName("page_details_v2")
    val pageDetailsV2: JsonElement?,
) {
    /**
     * Every component list is nullable because the response may omit a component kind entirely;
     * only pageConfig is required.
     */
    data class ModularPageResponseDto(
        @SerializedName("blank")
        val blank: List<Int>?,
        @SerializedName("page_config")
        val pageConfig: PageConfigDto,
        @SerializedName("information")
        val information: List<InformationComponentDto>?,
        @SerializedName("action")
        val action: List<ActionComponentDto>?,
        @SerializedName("scratch_lottery")
        val scratchLottery: List<ScratchLotteryComponentDto>?,
    ) {
        /**
         * Shared by every component DTO so each can be turned into a domain component without the
         * caller knowing its concrete type.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
        }

        data class PageConfigDto(
            @SerializedName("layout")
            val layout: LayoutDto,
        ) {
            data class LayoutDto(
                @SerializedName("component_order")
                val componentOrder: List<String>,
                @SerializedName("dialog")
                val dialogDto: DialogDto?,
                @SerializedName("toolbar")
                val toolbar: ToolbarDto?,
            ) {
                // Collects reward messages, toasts and pop-ups, in that order, into one list
                fun getDialogs(): List<DialogComponent> {
                    val dialogList = mutableListOf<DialogComponent>()
                    // Each dialog source is optional; a missing dialog block or missing list adds
                    // nothing, so a layout with no dialogs yields an empty list rather than null.
                    dialogDto?.rewardMessages?.forEach { rewardMessage ->
                        dialogList.add(rewardMessage.toModel())
                    }
                    dialogDto?.toasts?.forEach { toast ->
                        dialogList.add(toast.toModel())
                    }
                    dialogDto?.popUps?.forEach { popUp ->
                        dialogList.add(popUp.toModel())
                    }
                    return dialogList
                }

                data class DialogDto(
                    @SerializedName("reward_message")
                    val rewardMessages: List<CampaignRewardMessageResponseDto>?,
                    @SerializedName("toast")
                    val toasts: List<ToastDto>?,
                    @SerializedName("pop_up")
                    val popUps: List<PopUpComponentDto>?,
                ) {
                    data class ToastDto(
                        @SerializedName("text")
                        val text: String,
                        @SerializedName("color")
                        val color: String,
                    ) : ComponentDto {
                        /**
                         * Narrows the return type to ToastComponent so dialog lists can hold it
                         * directly.
                         */
                        override fun toModel(): ToastComponent {
                            return ToastComponent(
                                text = text,
                                color = color,
                            )
                        }
                    }
                }

                /**
                 * Only the toolbar text is read from the response.
                 */
                data class ToolbarDto(
                    @SerializedName("text")
                    val text: String,
                )
            }
        }

        data class InformationComponentDto(
            @SerializedName("first_title")
            val firstTitle: String,
            @SerializedName("second_title")
            val secondTitle: String,
            @SerializedName("guide_message")
            val guideMessage: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return CampaignInfo(
                    firstTitle = firstTitle,
                    secondTitle = secondTitle,
                    guideMessage = guideMessage,
                )
            }
        }

        data class ActionComponentDto(
            @SerializedName("button_text")
            val buttonText: String,
            @SerializedName("button_url")
            val buttonUrl: String,
            @SerializedName("button_enable")
            val buttonEnable: Boolean,
            @SerializedName("status_message")
            val statusMessage: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return CampaignAction(
                    buttonText = buttonText,
                    isButtonEnable = buttonEnable,
                    buttonUrl = buttonUrl.removeFirstCharacter(),
                    statusMessage = statusMessage,
                    isClosed = true,
                )
            }
        }
    }
}
