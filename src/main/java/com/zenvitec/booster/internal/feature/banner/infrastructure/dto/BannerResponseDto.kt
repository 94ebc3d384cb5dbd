/*
 * Holds one banner as read from the JSON response, with each field bound to its key by
 * SerializedName, and turns it into the domain Banner.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

internal data class BannerResponseDto(
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("sub_title") val subText: String,
    @SerializedName("first_title") val titleFirstText: String,
    @SerializedName("second_title") val titleSecondText: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("background_color") val backgroundColor: String
) {
    /**
     * Only campaignId, deeplink and destination are nullable, and each becomes an empty string, so
     * a response without a destination key yields destination = "". The other five fields are
     * copied as they are.
     */
    fun toModel(): Banner {
        return Banner(
            campaignId = campaignId ?: "",
            deeplink = deeplink ?: "",
            destination = destination ?: "",
            subText = subText,
            titleFirstText = titleFirstText,
            titleSecondText = titleSecondText,
            imageUrl = imageUrl,
            backgroundColor = backgroundColor
        )
    }
}
