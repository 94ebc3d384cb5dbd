/*
 * Use case that reads one campaign's stored page state through CampaignRepository and returns the
 * repository's Single unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository

import javax.inject.Inject

internal class FetchCampaignPageState @Inject constructor(
    private val campaignRepository: CampaignRepository,
) {
    /**
     * Carries no scope annotation, unlike FetchCampaign and the referral use cases.
     */
    operator fun invoke(campaignId: String): Single<CampaignPageState> =
        campaignRepository.fetchCampaignPageState(campaignId)
}
