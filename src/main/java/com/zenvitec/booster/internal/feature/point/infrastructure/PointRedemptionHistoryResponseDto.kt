package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName as b_2
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

/**
 * Field names follow the JSON keys in the annotations; the "description" key lands in body, not a
 * field named description.
 */
internal data class PointRedemptionHistoryResponseDto(
    @b_2("id") val id: Int,
    @b_2("point_amount") val pointAmount: Int,
    @b_2("date") val date: String,
    @b_2("title") val title: String,
    @b_2("description") val body: String,
) {
    /**
     * Argument order must match the PointRedemptionHistory constructor, which takes the amount
     * last.
     */
    fun toModel(): PointRedemptionHistory {
        return PointRedemptionHistory(
            id,
            title,
            body,
            date.toDateWithoutTimezone(),
            pointAmount
        )
    }
}
