/*
 * Lists the events the SDK tracks. Each one is bound to the string that becomes both the UserEvent
 * name and the BI event name.
 */
package com.zenvitec.booster.internal.feature.userevent

/**
 * Listeners and BI see only the value strings, so renaming a constant changes nothing they
 * receive, but changing a value does.
 */
internal enum class UserEventType(val value: String) {
    /**
     * Every value starts with the bb_ prefix and each is distinct, so a string maps back to
     * exactly one constant.
     */
    ATTENDANCE_BUTTON_CLICK(value = "bb_attendance_button_click"),
    CAMPAIGN_ENTRY_SHOW(value = "bb_campaign_entry_point_show"),
    CAMPAIGN_ENTRY_CLICK(value = "bb_campaign_entry_point_click"),
    CAMPAIGN_PARTICIPATE_BUTTON_CLICK(value = "bb_campaign_participate_button_click"),

    CAMPAIGN_LIST_ITEM_SHOW(value = "bb_campaign_list_item_show"),
    CAMPAIGN_LIST_ITEM_CLICK(value = "bb_campaign_list_item_click"),

    TOOLTIP_SHOW(value = "bb_tooltip_show"),
    OPT_IN_MARKETING_MOVE_BUTTON_CLICK(value = "bb_opt_in_marketing_move_button_click"),
    PAGE_VISIT(value = "bb_visit"),
    POINT_VIEW_SHOW(value = "bb_point_view_show"),
    POINT_VIEW_CLICK(value = "bb_point_view_click"),

    /**
     * The constants say NAVIGATE while the value says navigation, so match on the value.
     */
    REFERRAL_NAVIGATE_VIEW_CLICK(value = "bb_referral_navigation_view_click"),
    REFERRAL_NAVIGATE_VIEW_SHOW(value = "bb_referral_navigation_view_show"),
    REFERRAL_SHARING_BUTTON_CLICK(value = "bb_referral_sharing_button_click"),
    REFERRAL_CODE_AUTHORIZE_BUTTON_CLICK(value = "bb_referral_code_authorize_button_click"),
    REFERRAL_CODE_CONFIRM_BUTTON_CLICK(value = "bb_referral_code_confirm_button_click"),
    REFERRAL_CODE_AUTHORIZED(value = "bb_referral_code_authorized"),
    REFERRAL_CODE_CONFIRMED(value = "bb_referral_code_confirmed"),
    REWARD_POP_UP_SHOW(value = "bb_reward_pop_up_show"),

    REWARD_TAB_SHOW(value = "bb_reward_tab_show"),
    REWARD_TAB_ITEM_CLICK(value = "bb_reward_tab_item_click"),
    ROULETTE_SPIN_WHEEL_END(value = "bb_roulette_spin_wheel_end"),
    ROULETTE_SPIN_WHEEL_START(value = "bb_roulette_spin_wheel_start"),
    /**
     * The value ends in scratch_block, not blocked, so string comparisons must use this exact
     * text.
     */
    SCRATCH_LOTTERY_SCRATCH_BLOCKED(value = "bb_scratch_lottery_scratch_block"),
    SCRATCH_LOTTERY_SCRATCH_END(value = "bb_scratch_lottery_scratch_end"),

    /**
     * Show and click pairs share a stem and differ only in the last word, for example
     * bb_banner_item_show and bb_banner_item_click.
     */
    BANNER_ITEM_SHOW(value = "bb_banner_item_show"),
    BANNER_ITEM_CLICK(value = "bb_banner_item_click"),
    BOTTOM_SHEET_SHOW(value = "bb_bottom_sheet_show"),
    BOTTOM_SHEET_ITEM_CLICK(value = "bb_bottom_sheet_item_click"),
    IN_APP_POP_UP_ITEM_SHOW(value = "bb_in_app_pop_up_item_show"),
    IN_APP_POP_UP_ITEM_CLICK(value = "bb_in_app_pop_up_item_click"),
    BENEFIT_BANNER_ITEM_CLICK(value = "bb_benefit_banner_item_click"),
    ATTENDANCE_SHARE_BUTTON_CLICK(value = "bb_attendance_share_button_click"),
    RIBBON_BANNER_CLICK(value = "bb_ribbon_banner_click")
}
