/*
 * Builds a Campaign by mapping the page to details with toSingleModel and pairing the successful
 * details with the outer response id.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto

internal fun CampaignResponseDto.toSingleModel() = campaignPageResponseDto.toSingleModel().map { campaignDetails ->
    Campaign(
        id = id,
        details = campaignDetails
    )
}
