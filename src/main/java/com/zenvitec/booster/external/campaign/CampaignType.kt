package com.zenvitec.booster.external.campaign

/**
 * Campaign kinds a host app can open directly with WelveVia.showCampaign. value is the type name
 * the server knows the campaign by.
 */
enum class CampaignType(val value: String) {
    Attendance("attendance"),
    AttendanceV2("attendance_v2"),
    Referral("referral"),
    Stamp("stamp"),
    OptInMarketing("opt_in_marketing"),
}
