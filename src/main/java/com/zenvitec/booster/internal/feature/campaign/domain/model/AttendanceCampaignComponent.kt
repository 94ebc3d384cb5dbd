package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Attendance page: info, optional image, the attend action, and the calendar of attended dates.
 * The reward message is shown once as a dialog when present.
 */
internal data class AttendanceCampaignComponent(
    val campaignInfo: CampaignInfo,
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice?,
    val calendar: Calendar?,
    val rewardMessage: CampaignRewardMessage?,
) : CampaignComponent {
    // The attend button posts to the action's url.
    val actionUrl: String
        get() = action.actionUrl
}
