/*
 * Describes the JSON payload of a campaign page as Gson-annotated classes and turns it into domain
 * models. The outer DTO holds the page type, page id and two raw JSON objects. toSingleModel wraps
 * a CampaignDetailsMapper in a Single and picks one mapping routine: modular details win when
 * present, and otherwise the page type string decides. Any exception falls back to the
 * unknown-campaign mapping. The nested classes mirror the payloads of the different page kinds,
 * and the modular-page ones implement ComponentDto so each can build its own CampaignComponent.
 * Reward messages, toasts and pop-ups are gathered separately by LayoutDto.getDialogs.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.CampaignDetailsMapper
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import java.text.ParseException

/**
 * Top-level response for one campaign page. The details stay untyped JsonObject trees, and the
 * nested DTO classes below give the typed shapes for the separate page kinds. modularPageDetails
 * is the only nullable field, and whether it is present and non-empty decides which mapping
 * toSingleModel uses.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_type") val pageType: String,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_detail") val pageDetails: JsonObject,
    @SerializedName("page_details_v2") val modularPageDetails: JsonObject?,
) {
    // Picks the mapper by page type; falls back to an unknown campaign when mapping fails.
    fun toSingleModel(): Single<CampaignDetails> {
        // The mapper is built once per call, outside the create block, so every subscription to
        // the returned Single shares this one instance.
        val mapper = CampaignDetailsMapper()
        // Single.create is lazy, so the mapping runs again on every subscription, on whatever
        // thread subscribes, and not when toSingleModel is called.
        return Single.create<CampaignDetails> {
            // The when expression is evaluated in full before onSuccess, so a throwing mapper
            // never emits a partial result. Control jumps straight to the fallback instead.
            try {
                // Only success is ever signalled from this block; mapping problems surface as an
                // unknown-campaign model rather than as an error.
                it.onSuccess(
                    when {
                        // Checked first, so a non-empty modular payload overrides every page type
                        // below. An empty object such as {} has size 0 and falls through to the
                        // page-type checks.
                        modularPageDetails != null && modularPageDetails.size() != 0 -> mapper.fromModularPageResponseDto(
                            this
                        )
                        // Exact, case-sensitive match on the two custom types. Any other custom_*
                        // value goes on down the chain.
                        pageType == "custom_a_01" || pageType == "custom_a_02" -> mapper.fromDeprecatedCampaign(
                            this
                        )
                        // Substring match, case-sensitive. Any type containing "referral" stops
                        // here, so a value such as "referral_result" never reaches the result
                        // branch further down.
                        pageType.contains("referral", ignoreCase = false) -> mapper.fromReferralCampaignPageResponseDto(
                            this
                        )
                        // Exact match. Other stamp_* variants are not caught here and end in the
                        // unknown mapping unless a later substring branch matches them.
                        pageType == "stamp_a_01" || pageType == "stamp_b_01" -> mapper.fromStampCampaignPageResponseDto(
                            this
                        )
                        // Only this exact attendance type uses the first attendance mapping;
                        // attendance_c_01 below gets the V2 one.
                        pageType == "attendance_a_01" -> mapper.fromAttendanceCampaignPageResponseDto(
                            this
                        )
                        // Routed to the V2 mapper, which matches the
                        // AttendanceCampaignV2ResponseDto keys (for example "button_enabled" and
                        // "attended_dates").
                        pageType == "attendance_c_01" -> mapper.fromAttendanceCampaignV2PageResponseDto(
                            this
                        )
                        // Substring match, so any type name containing opt_in_marketing lands
                        // here.
                        pageType.contains("opt_in_marketing", ignoreCase = false) -> mapper.fromOptInMarketingCampaignPageResponseDto(
                            this
                        )
                        // Last specific branch. Because it is a substring test, it only sees types
                        // that matched none of the checks above.
                        pageType.contains("result", ignoreCase = false) -> mapper.fromCampaignResultPageResponseDto(
                            this
                        )
                        else -> mapper.fromUnknownCampaignPageResponseDto(this)
                    }
                )
            } catch (exception: Exception) {
                // Catches Exception only. Whichever mapping failed, the subscriber still gets a
                // model, built by the unknown-campaign routine from the same DTO.
                it.onSuccess(
                    mapper.fromUnknownCampaignPageResponseDto(this)
                )
                // The warning is written after the fallback is emitted and carries a fixed
                // message, not the caught exception.
                BuzzLog.w("Booster", "Need to check server response")
            }
        }
    }

    /**
     * Attendance page payload for attendance_a_01. Dates arrive as plain strings, and the optional
     * special reward dates each convert through SpecialRewardDateResponseDto.toModel, which can
     * drop entries it cannot parse.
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

    /**
     * V2 attendance payload. Several JSON keys differ from the first attendance DTO
     * ("button_enabled", "attended_dates", "highlighted_dates", "first_image"), so the two classes
     * cannot read each other's JSON. It adds optional bottom sheet, banners, secret rewards,
     * sharing and ribbon banners.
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
     * One specially marked calendar day. The JSON key "image_url" is read into iconUrl.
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
            // Parsing is delegated to CalendarDate.of. The @Throws annotation only matters to Java
            // callers, since Kotlin does not force callers to handle ParseException.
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
     * Payload for the two custom_a page types. Button enablement and visibility are separate
     * flags, so a button can be shown but disabled.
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

    /**
     * Referral page payload. Several properties are renamed from their keys: "button_text" is
     * copyButtonText, "status_message" is copyButtonGuideMessage, "error_message" is
     * blockNavigationMessage, "input_url" is verificationUrl, and "validate_url" is
     * authorizationUrl. Match JSON on the key, not the property name. referralInviterLimit is the
     * only optional count.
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

    /**
     * Stamp page payload. The "toolbar_text" key fills mainTitle, and only mainTitle, stamp and
     * layout are declared non-null.
     */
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
        // Stamp grid: columnCount sets how many missions share a row, and missions are listed in
        // display order.
        data class StampResponseDto(
                @SerializedName("column_count")
                val columnCount: Int,

                @SerializedName("missions")
                val missions: List<MissionResponseDto>,
        )

        // Carries component_order as plain strings naming the stamp page's blocks.
        data class Layout(
                @SerializedName("component_order")
                val componentOrder: List<String>,
        )

        // One stamp slot, described by its icon URL and name.
        data class MissionResponseDto(
                @SerializedName("icon_url")
                val iconUrl: String,

                @SerializedName("name")
                val name: String,
        )
    }

    /**
     * Opt-in marketing page payload. Only notice is optional, and button enablement and visibility
     * are separate flags.
     */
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
     * Result page payload. imageUrl, notice and popUp are optional, and popUp reuses the shared
     * PopUpComponentDto.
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

    /**
     * Page that shows a web URL. Only webUrl is required, and toolbarText defaults to null in
     * Kotlin.
     */
    data class WebCampaignResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String? = null,
        @SerializedName("web_url") val webUrl: String
    )

    /**
     * Typed shape of the modular page. Each component kind arrives as its own optional list under
     * its own key, and pageConfig.layout holds the ordering and dialogs. Blank spacers are plain
     * heights, not ComponentDto, so they stay out of the component map.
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
        // Shared by every modular component DTO (and by PopUpComponentDto), so callers can turn a
        // mixed list into CampaignComponent models without knowing the concrete type.
        interface ComponentDto {
            /**
             * Overrides may narrow the return type. ToastDto returns ToastComponent, for example,
             * which must therefore be a CampaignComponent.
             */
            fun toModel(): CampaignComponent
        }

        // Keys each component list by its component type name.
        fun mapOfComponentNameToComponents(): Map<String, List<ComponentDto>?> {
            // The keys repeat the JSON key of each list. Values are null when the payload omits
            // that list, and blank and page_config are not included.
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

        // Wraps the layout object found under "page_config".
        data class PageConfigDto(
            @SerializedName("layout")
            val layout: LayoutDto,
        ) {
            /**
             * Page layout: component_order as names, plus an optional dialog block and an optional
             * toolbar.
             */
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
                    // A fresh mutable list per call, so callers never share state between calls.
                    val dialogList = mutableListOf<DialogComponent>()
                    // The safe calls mean a missing dialog block, or any missing sub-list, just
                    // adds nothing. With no dialogDto the result is an empty list.
                    dialogDto?.rewardMessages?.forEach { rewardMessage ->
                        dialogList.add(rewardMessage.toModel())
                    }
                    // Toasts follow every reward message. For example, 1 reward message and 2
                    // toasts give indices 0, 1, 2 in that order.
                    dialogDto?.toasts?.forEach { toast ->
                        dialogList.add(toast.toModel())
                    }
                    // Pop-ups come last. PopUpComponent is added here as a DialogComponent, and it
                    // also serves as a CampaignComponent through ComponentDto.
                    dialogDto?.popUps?.forEach { popUp ->
                        dialogList.add(popUp.toModel())
                    }
                    // Returned as a read-only List view of the mutable list built above.
                    return dialogList
                }

                /**
                 * Holds the three optional dialog lists read from the layout's "dialog" key.
                 */
                data class DialogDto(
                    @SerializedName("reward_message")
                    val rewardMessages: List<CampaignRewardMessageResponseDto>?,
                    @SerializedName("toast")
                    val toasts: List<ToastDto>?,
                    @SerializedName("pop_up")
                    val popUps: List<PopUpComponentDto>?,
                ) {
                    /**
                     * Toast text with a color string that is passed through without parsing.
                     */
                    data class ToastDto(
                        @SerializedName("text")
                        val text: String,
                        @SerializedName("color")
                        val color: String,
                    ) : ComponentDto {
                        /**
                         * Being added to the DialogComponent list in getDialogs means
                         * ToastComponent is also a DialogComponent.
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
                 * Toolbar text for the modular page. Nothing in this class converts it; it is read
                 * straight from the property.
                 */
                data class ToolbarDto(
                    @SerializedName("text")
                    val text: String,
                )
            }
        }

        // Three-line information block. All three texts are required.
        data class InformationComponentDto(
            @SerializedName("first_title")
            val firstTitle: String,
            @SerializedName("second_title")
            val secondTitle: String,
            @SerializedName("guide_message")
            val guideMessage: String,
        ) : ComponentDto {
            /**
             * A direct field-for-field copy into CampaignInfo.
             */
            override fun toModel(): CampaignComponent {
                return CampaignInfo(
                    firstTitle = firstTitle,
                    secondTitle = secondTitle,
                    guideMessage = guideMessage,
                )
            }
        }

        // Action button block: label, target URL, enablement and a status message.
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
            /**
             * Converts to CampaignAction. The URL is altered and the visibility is forced.
             */
            override fun toModel(): CampaignComponent {
                // visibility is always true for modular actions, because the JSON has no
                // visibility key for this block.
                return CampaignAction(
                    text = buttonText,
                    enable = buttonEnable,
                    actionUrl = buttonUrl.removeFirstCharacter(),
                    statusMessage = statusMessage,
                    visibility = true,
                )
            }
        }

        // Bulleted notice text as a list of strings.
        data class NoticeComponentDto(
            @SerializedName("items") val items: List<String>,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // The list is handed over as is. An empty list gives an empty Notice.
                return Notice(items)
            }
        }

        // Entry point that links to another page or campaign, described by campaign id, deeplink
        // and destination.
        data class PageEntryViewComponentDto(
            @SerializedName("icon_url") val iconUrl: String,
            @SerializedName("title") val title: String,
            @SerializedName("label") val label: String,
            @SerializedName("campaign_id") val campaignId: String,
            @SerializedName("deeplink") val deepLink: String,
            @SerializedName("destination") val destination: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // A straight copy of all six fields, with named arguments so their order cannot
                // mix up.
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

        // Roulette block. items holds plain labels, the optional itemsV2 adds a reward type, and
        // progress gives the state and result.
        data class RouletteComponentDto(
            @SerializedName("progress") val progress: ProgressDto,
            @SerializedName("items") val items: List<String>,
            @SerializedName("items_v2") val itemsV2: List<RouletteItemDto>?,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // itemsV2 takes priority whenever it is present, even if it is empty. The plain
                // items list is then ignored.
                val rouletteItems = if (itemsV2 != null) {
                    // Each V2 entry keeps its reward type and text in that order.
                    itemsV2.map {
                        RouletteComponent.RouletteItem(
                            it.rewardType,
                            it.rewardText,
                        )
                    }
                } else {
                    // Legacy items carry no reward type, so an empty type is used. For example,
                    // ["A","B"] becomes ("", "A") and ("", "B").
                    items.map { RouletteComponent.RouletteItem("", it) }
                }
                // result_index may be null and is forwarded as is, without checking it against the
                // item count.
                val index = progress.index
                // done_url is optional. When present it goes through removeFirstCharacter like the
                // other action URLs here.
                val doneUrl = progress.doneUrl?.removeFirstCharacter()
                // The match is exact and case-sensitive, so "Done" falls into the else branch.
                val state = when (progress.state) {
                    "done" -> RouletteComponent.State.DONE
                    "idle" -> RouletteComponent.State.IDLE
                    "running" -> RouletteComponent.State.RUNNING
                    else -> {
                        // Unrecognised states are logged with the raw value instead of failing the
                        // whole page mapping.
                        BuzzLog.w("WelveVia", "Unknown state: ${progress.state}")
                        // Falls back to IDLE, the same state an explicit "idle" produces.
                        RouletteComponent.State.IDLE
                    }
                }

                // Builds the model from the item list, state, possibly null index and optional
                // done URL worked out above.
                return RouletteComponent(
                    items = rouletteItems,
                    state = state,
                    resultIndex = index,
                    doneUrl = doneUrl,
                )
            }

            /**
             * Spin progress: a state string, an optional result index and an optional completion
             * URL.
             */
            data class ProgressDto(
                @SerializedName("state") val state: String,
                @SerializedName("result_index") val index: Int?,
                @SerializedName("done_url") val doneUrl: String?,
            )

            /**
             * One V2 roulette slot, read from reward_type and reward_text.
             */
            data class RouletteItemDto(
                @SerializedName("reward_type") val rewardType: String,
                @SerializedName("reward_text") val rewardText: String,
            )
        }

        // Image block whose style string is converted by toSizeStyle.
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

        // Scratch lottery block. The "result" key is read into resultText and "mot_url" into
        // unScratchableUrl, and both URLs are required.
        data class ScratchLotteryComponentDto(
            @SerializedName("state") val state: String,
            @SerializedName("result") val resultText: String,
            @SerializedName("scratchable") val scratchable: Boolean,
            @SerializedName("done_url") val doneUrl: String,
            @SerializedName("mot_url") val unScratchableUrl: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // The state string goes through toScratchLotteryState, and both URLs get the same
                // removeFirstCharacter treatment as action URLs.
                return ScratchLotteryComponent(
                    resultText = resultText,
                    state = state.toScratchLotteryState(),
                    scratchable = scratchable,
                    doneUrl = doneUrl.removeFirstCharacter(),
                    unScratchableUrl = unScratchableUrl.removeFirstCharacter(),
                )
            }
        }

        // Titled list of boxed rows. items is required but may be empty.
        data class BoxedInformationListComponentDto(
            @SerializedName("title") val title: String,
            @SerializedName("items") val items: List<BoxedInformationComponentDto>,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // Each row converts on its own, keeping the order of the JSON array.
                return BoxedInformationListComponent(title, items.map { it.toModel() })
            }

            /**
             * One row with left text, an optional image and right text. As a ComponentDto,
             * BoxedInformationComponent must also be a CampaignComponent.
             */
            data class BoxedInformationComponentDto(
                @SerializedName("left_text") val leftText: String,
                @SerializedName("image_url") val imageUrl: String?,
                @SerializedName("right_text") val rightText: String,
            ) : ComponentDto {
                override fun toModel(): BoxedInformationComponent {
                    // Arguments are positional: left text, image URL, right text.
                    return BoxedInformationComponent(leftText, imageUrl, rightText)
                }
            }
        }

        // Embedded web view. Width and height stay strings, as received.
        data class WebComponentDto(
            @SerializedName("width") val width: String,
            @SerializedName("height") val height: String,
            @SerializedName("url") val url: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // Positional arguments in the order url, width, height, which differs from the
                // declaration order. Keep it if the constructor changes.
                return WebComponent(url, width, height)
            }
        }
    }

    /**
     * Reward dialog text, used both by the older page DTOs and by the modular dialog block.
     */
    data class CampaignRewardMessageResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel(): CampaignRewardMessage {
            // The JSON "body" becomes the model's description. Title and button text copy across.
            return CampaignRewardMessage(
                title = title,
                description = body,
                buttonText = buttonText
            )
        }
    }

    /**
     * Sharing payload: a type string and its content, copied as they are.
     */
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

    /**
     * Ribbon banner. location and type arrive as strings, while campaign id, destination and
     * deeplink are optional.
     */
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
            // An exact, case-sensitive match. For example, "bottom" gives the position below the
            // key visual image, while "Bottom" or a missing value gives UNKNOWN.
            val position = when (this.location) {
                "top" -> RibbonBannerComponent.Position.TOP
                "bottom" -> RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE
                else -> RibbonBannerComponent.Position.UNKNOWN
            }

            // Same rule for type: only the two exact strings map, and anything else becomes
            // UNKNOWN.
            val type = when(this.type) {
                "button_emphasize" -> RibbonBannerComponent.Type.BUTTON_EMPHASIS
                "banner_emphasize" -> RibbonBannerComponent.Type.BANNER_EMPHASIS
                else -> RibbonBannerComponent.Type.UNKNOWN
            }

            // Named arguments are used, so the order here does not matter.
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
     * Sharing button label and message. Nothing in this class converts it to a model.
     */
    data class SharingButtonResponseDto(
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("share_message") val shareMessage: String,
    )

    /**
     * Secret reward card. The "button_url" key is read into actionUrl, and only imageUrl is
     * optional. Nothing in this class converts it to a model.
     */
    data class SecretRewardResponseDto(
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("status") val status: String,
        @SerializedName("button_url") val actionUrl: String,
        @SerializedName("image_url") val imageUrl: String?
    )

    /**
     * Tappable image banner. All four fields are required.
     */
    data class ImageBannerItemResponseDto(
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("deeplink") val deeplink: String,
        @SerializedName("campaign_id") val campaignId: String,
        @SerializedName("destination") val destination: String
    ) {
        /**
         * Navigation data is packed into a string map whose keys are camelCase ("campaignId"), not
         * the JSON's snake_case.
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

    /**
     * Result bottom sheet. items and isError are optional.
     */
    data class BottomSheetComponentResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("items") val items: List<BottomSheetItemResponseDto>?,
        @SerializedName("is_error") val isError: Boolean?
    ) {
        /**
         * Positional arguments: title, body, icon, a fixed button label literal, then items.
         * Missing items become an empty list.
         */
        fun toModel(): BottomSheetComponent = BottomSheetComponent(
            title,
            body,
            // Only an explicit non-error response shows the confetti animation.
            if (isError == false) {
                // Reached only when is_error is present and false.
                AppResources.drawable.bst_ic_confetti_animated
            } else {
                // Used both when is_error is true and when it is absent.
                AppResources.drawable.bst_ic_blast
            },
            "확인",
            items?.map { it.toModel() }.orEmpty()
        )

        /**
         * One bottom-sheet row with a link target. Every field is required.
         */
        data class BottomSheetItemResponseDto(
            @SerializedName("title") val title: String,
            @SerializedName("body") val body: String,
            @SerializedName("image_url") val imageUrl: String,
            @SerializedName("deeplink") val deeplink: String,
            @SerializedName("campaign_id") val campaignId: String,
            @SerializedName("destination") val destination: String
        ) {
            // Each row gets the same fixed button label literal, and its navigation target uses
            // the same three map keys as image banners.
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
     * Pop-up used both as a modular dialog (getDialogs) and in result pages. Implementing
     * ComponentDto is what lets it convert to a CampaignComponent.
     */
    data class PopUpComponentDto(
        @SerializedName("title") val title: String,
        @SerializedName("label") val label: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("button_text") val buttonText: String
    ) : ModularPageResponseDto.ComponentDto {
        /**
         * Positional arguments in the order title, label, imageUrl, buttonText. Keep them aligned
         * with the PopUpComponent constructor.
         */
        override fun toModel(): PopUpComponent = PopUpComponent(
            title,
            label,
            imageUrl,
            buttonText
        )
    }
}
