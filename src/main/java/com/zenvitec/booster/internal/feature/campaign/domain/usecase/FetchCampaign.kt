/*
 * Use case that loads a user's campaign either by campaign id or by CampaignType, delegating each
 * overload to CampaignRepository and returning its Single unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.user.di.UserScope

import javax.inject.Inject

@UserScope
internal class FetchCampaign @Inject constructor(
    private val campaignRepository: CampaignRepository,
) {
    /**
     * Takes campaignId first while the repository takes userId first, so the arguments are swapped
     * here; callers must pass the id before the user.
     */
    operator fun invoke(campaignId: String, userId: String): Single<Campaign> =
        campaignRepository.fetchCampaign(userId, campaignId)

    /**
     * Kotlin tells this overload from the other by the second parameter's type, CampaignType
     * instead of String.
     */
    operator fun invoke(userId: String, campaignType: CampaignType): Single<Campaign> =
        campaignRepository.fetchCampaign(userId, campaignType)
}
