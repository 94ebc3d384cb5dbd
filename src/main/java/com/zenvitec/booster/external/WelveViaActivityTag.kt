/*
 * Public enum of nine plain tag constants that carry no data or behavior of their own.
 */
package com.zenvitec.booster.external

enum class WelveViaActivityTag {
    HOME,
    CAMPAIGN,
    IN_APP_MESSAGE,
    POINT_REDEMPTION_HISTORY,
    EXTERNAL_POINT_EXCHANGE,
    GIFTICON_LIST,
    GIFTICON,
    ERROR,
    REFERRAL,
}
