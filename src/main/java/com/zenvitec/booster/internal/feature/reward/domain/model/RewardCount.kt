package com.zenvitec.booster.internal.feature.reward.domain.model

/** A reward count short enough for a badge: counts above 99 show as "99+". */
internal fun Int.toShortString(): String = if (this > MAX_SHOWN_COUNT) "$MAX_SHOWN_COUNT+" else toString()

private const val MAX_SHOWN_COUNT = 99
