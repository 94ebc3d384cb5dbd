/*
 * Builds CampaignDetails domain objects from a campaign page response, with one public method per
 * page kind. Each method parses a JSON string carried by the page DTO into a page-specific DTO
 * with the injected Gson. It then converts those fields into domain components and wraps them with
 * the page id, a CampaignType and usually a toolbar. Action, participation and referral URLs pass
 * through removeFirstCharacter on the way. Both attendance versions share toCalendar for their
 * dates. The only state is the Gson instance, so the methods do not depend on call order.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.google.gson.Gson
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.AttendanceCampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.AttendanceCampaignV2ResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.CampaignResultResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.CustomCampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.ModularPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.OptInMarketingCampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.ReferralCampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.SpecialRewardDateResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto.StampCampaignResponseDto
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent

/**
 * Strips exactly one leading character, so "/x" becomes "x" and "//x" becomes "/x"; an empty
 * string comes back unchanged, which keeps substring(1, length) from throwing on length 0.
 */
internal fun String.removeFirstCharacter(): String = if (isNotEmpty()) substring(1, length) else this

/**
 * Turns a campaign page into its domain details. page_detail (or page_details_v2 for modular
 * pages) is parsed here into the DTO that the page type names; a parse failure throws, and
 * CampaignPageResponseDto.toSingleModel falls back to fromUnknownCampaignPageResponseDto.
 */
internal class CampaignDetailsMapper(private val gson: Gson = Gson()) {

    /**
     * Unlike the other mappers, this reads modularPageDetails and orders its components by the
     * layout's component_order; the campaign subtype is derived from pageType, and the toolbar is
     * optional.
     */
    fun fromModularPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val modularPage = gson.fromJson(dto.modularPageDetails, ModularPageResponseDto::class.java)
        val layout = modularPage.pageConfig.layout
        // Holds, per component name, a list whose items are looked up by occurrence count and
        // converted with toModel in the loop below.
        val componentsByName = modularPage.mapOfComponentNameToComponents()
        // component_order names one component per entry; each occurrence of a name takes the next
        // unused item of that name's list, and an entry whose list is used up or absent is skipped.
        val usedCounts = mutableMapOf<String, Int>()
        val components = layout.componentOrder.mapNotNull { name ->
            val index = usedCounts.getOrElse(name) { 0 }
            usedCounts[name] = index + 1
            // Blank entries are not looked up in componentsByName; their heights come from the
            // separate blankComponentsHeight list, and a null list drops every blank entry.
            if (name == "blank") {
                modularPage.blankComponentsHeight?.getOrNull(index)?.let { BlankComponent(it) }
            } else {
                componentsByName[name]?.getOrNull(index)?.toModel()
            }
        }
        // Picks the first non-Unspecified constant, in declaration order, whose value occurs
        // anywhere in pageType; if pageType contains the values of two constants, the one declared
        // first wins, and no match gives Unspecified.
        val modularCampaignType = CampaignType.ModularCampaignType.values().firstOrNull {
            it != CampaignType.ModularCampaignType.Unspecified && dto.pageType.contains(it.value)
        } ?: CampaignType.ModularCampaignType.Unspecified
        // The toolbar is null when the layout has none and never carries a sharing model here; the
        // layout's dialogs travel alongside the ordered components.
        return CampaignDetails(
            id = dto.pageId,
            type = CampaignType.Modular(modularCampaignType, ModularPageComponent(components, layout.getDialogs())),
            toolbar = layout.toolbar?.let { ToolbarComponent(it.text, null) },
        )
    }

    /**
     * Only the custom page's toolbar text is used, and the type keeps the raw pageType string.
     */
    fun fromDeprecatedCampaign(dto: CampaignPageResponseDto): CampaignDetails {
        val custom = gson.fromJson(dto.pageDetails, CustomCampaignResponseDto::class.java)
        return CampaignDetails(
            id = dto.pageId,
            type = CampaignType.Deprecated(dto.pageType),
            toolbar = ToolbarComponent(custom.toolbarText, null),
        )
    }

    fun fromReferralCampaignPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val referral = gson.fromJson(dto.pageDetails, ReferralCampaignResponseDto::class.java)
        // The verification and authorization URLs both lose their first character before going
        // into Referral, while the current registration count and inviter limit are copied
        // unchanged as effectiveRegistrations and maxRegistered; the reward message is converted
        // only when present.
        val component = ReferralCampaignComponent(
            campaignInfo = CampaignInfo(referral.firstTitle, referral.secondTitle, referral.guideMessage),
            campaignReferral = CampaignReferral(
                code = referral.code,
                codeDescription = referral.codeDescription,
                copyButtonText = referral.copyButtonText,
                copyButtonGuideText = referral.copyButtonGuideMessage,
                navigateEnable = referral.navigateEnable,
                referralMessage = referral.referralMessage,
                blockNavigationMessage = referral.blockNavigationMessage,
                referral = Referral(
                    verificationUrl = referral.verificationUrl.removeFirstCharacter(),
                    authorizationUrl = referral.authorizationUrl.removeFirstCharacter(),
                ),
                effectiveRegistrations = referral.currentRegistered,
                maxRegistered = referral.referralInviterLimit,
            ),
            notice = Notice(referral.notice),
            rewardMessage = referral.rewardMessage?.toModel(),
        )
        return CampaignDetails(dto.pageId, CampaignType.Referral(component), ToolbarComponent(referral.toolbarText, null))
    }

    fun fromStampCampaignPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val stamp = gson.fromJson(dto.pageDetails, StampCampaignResponseDto::class.java)
        // Title info is all or nothing: if either title or the guide message is null the component
        // gets no CampaignInfo, never a partial one.
        val campaignInfo = if (stamp.firstTitle != null && stamp.secondTitle != null && stamp.guideMessage != null) {
            CampaignInfo(stamp.firstTitle, stamp.secondTitle, stamp.guideMessage)
        } else {
            null
        }
        // Missions are numbered from 0, and unrecognised component_order names become
        // Component.UNKNOWN rather than being dropped, so the list keeps one entry per order name;
        // participateUrl is stripped only when present.
        val component = StampCampaignComponent(
            campaignInfo = campaignInfo,
            mainImageUrl = stamp.mainImageUrl,
            subImageUrl = stamp.subImageUrl,
            // Missions are numbered by their place in the server's list.
            missions = stamp.stamp.missions.mapIndexed { index, mission ->
                StampCampaignComponent.Mission(index, mission.name, mission.iconUrl)
            },
            columnCount = stamp.stamp.columnCount,
            notice = stamp.notice?.let { Notice(it) },
            components = stamp.layout.componentOrder.map { it.toStampComponent() },
            participated = stamp.participated,
            participateUrl = stamp.participateUrl?.removeFirstCharacter(),
            participateButtonText = stamp.participateButtonText,
        )
        // The toolbar title is mainTitle rather than a separate toolbar text field as on the other
        // page types.
        return CampaignDetails(dto.pageId, CampaignType.Stamp(component), ToolbarComponent(stamp.mainTitle, null))
    }

    fun fromAttendanceCampaignPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val attendance = gson.fromJson(dto.pageDetails, AttendanceCampaignResponseDto::class.java)
        // V1 keeps the server's status message and always shows the action button; its calendar
        // simply stays null when today can't be read instead of failing the mapping.
        val component = AttendanceCampaignComponent(
            campaignInfo = CampaignInfo(attendance.firstTitle, attendance.secondTitle, attendance.guideMessage),
            imageUrl = attendance.imageUrl,
            action = CampaignAction(
                text = attendance.buttonText,
                enable = attendance.buttonEnable,
                actionUrl = attendance.buttonUrl.removeFirstCharacter(),
                statusMessage = attendance.statusMessage,
                visibility = true,
            ),
            notice = Notice(attendance.notice),
            calendar = toCalendar(
                attendance.today, attendance.startDate, attendance.endDate, attendance.calendarDescription,
                attendance.attendedDate, attendance.highlightedDate, attendance.highlightIconUrl, attendance.specialRewardDates,
            ),
            rewardMessage = attendance.rewardMessage?.toModel(),
        )
        return CampaignDetails(dto.pageId, CampaignType.Attendance(component), ToolbarComponent(attendance.toolbarText, null))
    }

    /**
     * A secret reward list with fewer than two entries yields no SecretRewardComponent, and
     * entries after the second are ignored.
     */
    fun fromAttendanceCampaignV2PageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val attendance = gson.fromJson(dto.pageDetails, AttendanceCampaignV2ResponseDto::class.java)
        // Compared with V1, V2 carries no CampaignInfo and sends an empty status message. It adds
        // an optional secret reward, bottom sheet, image banner, sharing button and ribbon
        // banners, each left null when the server omits it.
        val component = AttendanceCampaignComponentV2(
            imageUrl = attendance.imageUrl,
            action = CampaignAction(
                text = attendance.buttonText,
                enable = attendance.buttonEnable,
                actionUrl = attendance.buttonUrl.removeFirstCharacter(),
                statusMessage = "",
                visibility = true,
            ),
            notice = Notice(attendance.notice),
            // The V2 page always shows its calendar, so an unreadable today fails the mapping.
            calendar = toCalendar(
                attendance.today, attendance.startDate, attendance.endDate, attendance.calendarDescription,
                attendance.attendedDate, attendance.highlightedDate, attendance.highlightIconUrl, attendance.specialRewardDates,
            ) ?: throw IllegalArgumentException("Invalid today: ${attendance.today}"),
            // The server sends the left reward first and the right one second.
            secretReward = attendance.secretReward?.takeIf { it.size >= 2 }?.let { (left, right) ->
                SecretRewardComponent(
                    leftBackgroundColor = left.backgroundColor,
                    leftText = left.title,
                    leftButtonText = left.buttonText,
                    leftState = left.status.toSecretRewardState(),
                    leftActionUrl = left.actionUrl.removeFirstCharacter(),
                    leftImageUrl = left.imageUrl,
                    rightBackgroundColor = right.backgroundColor,
                    rightText = right.title,
                    rightButtonText = right.buttonText,
                    rightState = right.status.toSecretRewardState(),
                    rightActionUrl = right.actionUrl.removeFirstCharacter(),
                    rightImageUrl = right.imageUrl,
                )
            },
            bottomSheet = attendance.bottomSheet?.toModel(),
            imageBanner = attendance.imageBanner?.let { banners -> ImageBannerComponent(banners.map { it.toModel() }) },
            sharingButton = attendance.sharingButton?.let {
                // isColorFilled is fixed to false; only the button text and share message come
                // from the server.
                SharingButtonComponent(it.buttonText, it.shareMessage, isColorFilled = false)
            },
            ribbonBanners = attendance.ribbonBanners?.map { it.toModel() },
        )
        // Of these mappers, only this one fills the toolbar's second argument, taken from the
        // page's sharing field when present.
        return CampaignDetails(
            dto.pageId,
            CampaignType.AttendanceV2(component),
            ToolbarComponent(attendance.toolbarText, attendance.sharing?.toModel()),
        )
    }

    /**
     * Unlike the attendance pages, the button's visibility comes from the server here, and a
     * missing notice gives no Notice.
     */
    fun fromOptInMarketingCampaignPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val optIn = gson.fromJson(dto.pageDetails, OptInMarketingCampaignResponseDto::class.java)
        // The opt-in button is handled by the host app's listener, so the action carries no url.
        val component = OptInMarketingCampaignComponent(
            imageUrl = optIn.imageUrl,
            action = CampaignAction(
                text = optIn.buttonText,
                enable = optIn.buttonEnable,
                actionUrl = "",
                statusMessage = "",
                visibility = optIn.buttonVisibility,
            ),
            notice = optIn.notice?.let { Notice(it) },
        )
        return CampaignDetails(dto.pageId, CampaignType.OptInMarketing(component), ToolbarComponent(optIn.toolbarText, null))
    }

    /**
     * The optional notice and pop-up stay null when absent, while body, label and name are copied
     * as received.
     */
    fun fromCampaignResultPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        val result = gson.fromJson(dto.pageDetails, CampaignResultResponseDto::class.java)
        val component = CampaignResultComponent(
            imageUrl = result.imageUrl,
            body = result.body,
            notice = result.notice?.let { Notice(it) },
            popUp = result.popUp?.toModel(),
            label = result.label,
            name = result.name,
        )
        return CampaignDetails(dto.pageId, CampaignType.Result(component), ToolbarComponent(result.toolbarText, null))
    }

    /**
     * Keeps only the page id; the type is Unknown and there is no toolbar.
     */
    fun fromUnknownCampaignPageResponseDto(dto: CampaignPageResponseDto): CampaignDetails {
        return CampaignDetails(dto.pageId, CampaignType.Unknown, null)
    }

    // Returns null when today can't be read; without start_date the calendar starts on the first
    // day of today's month.
    private fun toCalendar(
        today: String,
        startDate: String?,
        endDate: String?,
        calendarDescription: List<String>,
        attendedDate: List<String>,
        highlightedDate: List<String>,
        highlightIconUrl: String?,
        specialRewardDates: List<SpecialRewardDateResponseDto>?,
    ): Calendar? {
        // CalendarDate.of yields null for a string it cannot read, which ends here with no
        // Calendar; the month and year shown are always today's, not startDate's.
        val todayDate = CalendarDate.of(today) ?: return null
        // A description list with one entry gives that entry as leading text and an empty trailing
        // text. Unreadable attended or highlighted dates are dropped one by one rather than
        // failing the calendar. A null specialRewardDates list stays null, and entries whose
        // toModel returns null are dropped.
        return Calendar(
            today = todayDate,
            startDate = startDate?.let { CalendarDate.of(it) } ?: CalendarDate(todayDate.year, todayDate.month, 1),
            endDate = endDate?.let { CalendarDate.of(it) },
            calendarDescription = CalendarDescription(
                leadingText = calendarDescription.getOrElse(0) { "" },
                trailingText = calendarDescription.getOrElse(1) { "" },
            ),
            firstHighlightedDate = attendedDate.mapNotNull { CalendarDate.of(it) },
            secondHighlightedDate = highlightedDate.mapNotNull { CalendarDate.of(it) },
            highlightIconUrl = highlightIconUrl,
            specialRewardDates = specialRewardDates?.mapNotNull { it.toModel() },
            month = todayDate.month,
            year = todayDate.year,
        )
    }

    /**
     * Matches exact strings only; anything else, including a differently cased name, maps to
     * UNKNOWN.
     */
    private fun String.toStampComponent(): Component = when (this) {
        "information" -> Component.INFORMATION
        "stamp" -> Component.STAMP
        "main_image" -> Component.MAIN_IMAGE
        "sub_image" -> Component.SUB_IMAGE
        "notice" -> Component.NOTICE
        else -> Component.UNKNOWN
    }

    /**
     * Any status other than "enabled" or "rewarded", including an unexpected value, shows the
     * reward as Disabled.
     */
    private fun String.toSecretRewardState(): SecretRewardComponent.State = when (this) {
        "enabled" -> SecretRewardComponent.State.Enabled
        "rewarded" -> SecretRewardComponent.State.Rewarded
        else -> SecretRewardComponent.State.Disabled
    }
}
