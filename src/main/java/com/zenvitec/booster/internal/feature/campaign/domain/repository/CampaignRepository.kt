/*
 * Declares the campaign data contract the use cases depend on: loading a campaign by type or by
 * id, each as an RxJava Single, plus reading and writing one campaign's page state.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.repository

import io.reactivex.Single
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState

internal interface CampaignRepository {
    fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign>
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign>

    fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState>
    /**
     * Returns Unit rather than a Single, so callers get no completion or error signal from the
     * write.
     */
    fun updateCampaignPageState(campaignPageState: CampaignPageState)
}
