/*
 * Gson shape of one message item from the API, converted to the domain InAppMessage by toModel.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

internal data class InAppMessageItemResponseDto(
    @SerializedName("campaign_id")
    val campaignId: String?,
    @SerializedName("deeplink")
    val deepLink: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("image_url")
    val imageUrl: String
) {
    /**
     * A null campaign id, deep link or destination becomes an empty string; imageUrl passes
     * through as is.
     */
    fun toModel() = InAppMessage(
        campaignId = campaignId.orEmpty(),
        deepLink = deepLink.orEmpty(),
        destination = destination.orEmpty(),
        imageUrl = imageUrl
    )
}
