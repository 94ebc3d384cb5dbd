/*
 * Receives the point balance fields Gson decodes from JSON, reading "point_unit" into unit, and
 * toModel passes them positionally into the domain Point in declaration order.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.point.domain.Point

internal data class PointResponseDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("point_unit") val unit: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon_url") val iconUrl: String
) {
    fun toModel(): Point {
        return Point(
            amount,
            unit,
            description,
            iconUrl
        )
    }
}
