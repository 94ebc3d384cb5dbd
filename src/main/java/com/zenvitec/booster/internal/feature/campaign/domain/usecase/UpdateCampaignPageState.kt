/*
 * Use case that writes a campaign's page state through CampaignRepository; like the repository
 * call, it returns nothing to the caller.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository

import javax.inject.Inject

internal class UpdateCampaignPageState @Inject constructor(
    private val campaignRepository: CampaignRepository,
) {
    /**
     * Returns the Unit result of the repository call, so nothing reaches the caller.
     */
    operator fun invoke(campaignPageState: CampaignPageState) {
        return campaignRepository.updateCampaignPageState(campaignPageState)
    }
}
