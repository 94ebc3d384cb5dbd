/*
 * Holds one redemption-history entry as Gson decodes it from JSON and converts it into the domain
 * model, parsing the date string along the way.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

internal data class PointRedemptionHistoryResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("point_amount") val pointAmount: Int,
    @SerializedName("date") val date: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val body: String,
) {
    fun toModel(): PointRedemptionHistory {
        // Arguments are positional, so this order must follow PointRedemptionHistory's parameter
        // order; the JSON "description" field becomes the body.
        return PointRedemptionHistory(
            id,
            title,
            body,
            date.toDateWithoutTimezone(),
            pointAmount
        )
    }
}
