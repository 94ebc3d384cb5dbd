package com.zenvitec.booster.internal.feature.list.infrastructure

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint

internal data class ListEntryPointDto(
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("label") val label: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon_url") val iconUrl: String,
) {
    fun toModel(): ListEntryPoint = ListEntryPoint(campaignId, deeplink, destination, label, name, iconUrl)
}
