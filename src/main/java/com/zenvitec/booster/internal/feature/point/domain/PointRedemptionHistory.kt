package com.zenvitec.booster.internal.feature.point.domain

import java.util.Date

/** One entry of the point history: pointAmount points earned or spent on date. */
internal data class PointRedemptionHistory(
    val id: Int,
    val title: String,
    val description: String,
    val date: Date,
    val pointAmount: Int,
)
