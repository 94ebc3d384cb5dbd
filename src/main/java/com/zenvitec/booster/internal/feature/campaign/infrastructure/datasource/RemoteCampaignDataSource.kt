/*
 * Loads a campaign from WelveViaApi either by id or by CampaignType, sending the injected app key
 * and passing the user id as buid. The response DTO is then mapped to the domain Campaign.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import io.reactivex.Single
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import javax.inject.Inject

internal class RemoteCampaignDataSource @Inject constructor(
    private val welveViaApi: WelveViaApi,
    @AppKey private val appKey: String,
) {
    /**
     * toSingleModel itself returns a Single, hence flatMap rather than map; a failing mapping
     * becomes the error of the returned Single.
     */
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign> =
        welveViaApi.fetchCampaign(
            appKey = appKey,
            campaignId = campaignId,
            buid = userId,
        ).flatMap { it.toSingleModel() }

    /**
     * Sends campaignType.value and maps only the nested campaignPageResponseDto into details.
     */
    fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign> =
        welveViaApi.fetchCampaignWithType(
            appKey = appKey,
            campaignType = campaignType.value,
            buid = userId,
        ).flatMap { dto ->
            dto.campaignPageResponseDto.toSingleModel().map {
                // Pairs the mapped details with the top-level dto.id, because the nested page DTO
                // alone yields only the details.
                Campaign(
                    id = dto.id,
                    details = it,
                )
            }
        }
}
