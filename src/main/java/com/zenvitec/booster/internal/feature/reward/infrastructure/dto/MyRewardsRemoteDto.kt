/*
 * Maps the remote JSON reward response, which Gson reads through singular field names, onto the
 * domain MyRewards. toModel passes the four counts by position, so their order must match the
 * MyRewards constructor.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards

internal data class MyRewardsRemoteDto(
    @SerializedName("point") val point: Int,
    @SerializedName("ticket") val ticket: Int,
    @SerializedName("gifticon") val gifticon: Int,
    @SerializedName("coupon") val coupon: Int
) {
    fun toModel() = MyRewards(
        point, ticket, gifticon, coupon
    )
}
