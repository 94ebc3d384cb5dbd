package com.zenvitec.booster.external

/**
 * SDK screens whose sessions a host app can follow with WelveVia.addPageSessionListener.
 * Unknown stands for a screen without a page of its own.
 */
enum class Page {
    Home,
    Attendance,
    AttendanceSecretReward,
    Referral,
    ReferralCode,
    Stamp,
    OptInMarketing,
    Roulette,
    ScratchLottery,
    PointRedemptionHistory,
    NaverPayPointExchange,
    Unknown,
}
