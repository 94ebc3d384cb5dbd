/*
 * Models each campaign kind as a sealed hierarchy whose variants carry their page's component data
 * and pass a string name to the base class. toPage turns a variant into the external Page to open.
 * Modular variants pick their page from their ModularCampaignType. Result, Unknown, Deprecated and
 * the Web and Unspecified modular types all map to Page.Unknown.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.external.Page

internal sealed class CampaignType(open val name: String) {
    fun toPage(): Page {
        // The class is sealed, so this when needs no else branch, and any new variant fails to
        // compile until it gets a Page here.
        return when (this) {
            is Attendance -> Page.Attendance
            is AttendanceV2 -> Page.AttendanceSecretReward
            is Referral -> Page.Referral
            is Stamp -> Page.Stamp
            is OptInMarketing -> Page.OptInMarketing
            is Modular -> when (this.modularCampaignType) {
                ModularCampaignType.Roulette -> Page.Roulette
                ModularCampaignType.ScratchLottery -> Page.ScratchLottery
                ModularCampaignType.Web -> Page.Unknown
                ModularCampaignType.Unspecified -> Page.Unknown
            }

            is Result -> Page.Unknown
            is Unknown -> Page.Unknown
            is Deprecated -> Page.Unknown
        }
    }

    /**
     * The name comes from the modular type's value, so a Roulette Modular is named "roulette".
     */
    data class Modular(
        val modularCampaignType: ModularCampaignType,
        val component: ModularPageComponent,
    ) : CampaignType(modularCampaignType.value)

    enum class ModularCampaignType(val value: String) {
        Roulette("roulette"),
        ScratchLottery("scratch_lottery"),
        Web("web"),
        Unspecified("unspecified"),
    }

    data class Attendance(
        val component: AttendanceCampaignComponent,
    ) : CampaignType("attendance")

    data class AttendanceV2(
        val component: AttendanceCampaignComponentV2,
    ) : CampaignType("attendance_v2")

    data class Referral(
        val component: ReferralCampaignComponent,
    ) : CampaignType("referral")

    data class Stamp(
        val component: StampCampaignComponent,
    ) : CampaignType("stamp")

    data class OptInMarketing(
        val component: OptInMarketingCampaignComponent,
    ) : CampaignType("opt_in_marketing")

    data class Result(
        val component: CampaignResultComponent,
    ) : CampaignType("result")

    object Unknown : CampaignType("unknown")
    /**
     * Keeps the raw type string and wraps it in the name, so type "old_type" gives
     * "deprecated(old_type)".
     */
    data class Deprecated(
        val type: String,
    ) : CampaignType("deprecated($type)")
}
