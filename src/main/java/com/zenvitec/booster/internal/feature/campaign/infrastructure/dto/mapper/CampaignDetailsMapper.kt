package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

/**
 * Drops the first character, so "abc" becomes "bc"; an empty string is returned as is.
 */
internal fun String.removeFirstCharacter(): String = if (isNotEmpty()) substring(1, length) else this
