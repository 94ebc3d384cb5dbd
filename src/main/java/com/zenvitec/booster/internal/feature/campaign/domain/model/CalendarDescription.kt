/*
 * Pairs the text shown before and after the calendar.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CalendarDescription(
    val leadingText: String,
    val trailingText: String,
)
