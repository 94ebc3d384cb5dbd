/*
 * Pairs a campaign id with its page, read from the JSON keys id and page.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
internal data class CampaignResponseDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("page")
    val campaignPageResponseDto: CampaignPageResponseDto
)
