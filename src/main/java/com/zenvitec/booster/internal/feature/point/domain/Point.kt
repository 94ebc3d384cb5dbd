package com.zenvitec.booster.internal.feature.point.domain

/** The user's point balance: amount in unit, with the description and icon the server gives. */
internal data class Point(
    val amount: Int,
    val unit: String,
    val description: String,
    val iconUrl: String,
)
