/*
 * Serves campaigns from the remote source and keeps campaign page state in the local store.
 * Fetching by id goes remote and, on success, writes the result to the local store. Fetching by
 * type goes remote only and writes nothing locally. Page-state reads come only from the local
 * store and fall back to NoData, so callers never receive null.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository

import io.reactivex.Single
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource

internal class CampaignRepositoryImpl(
    private val remoteDataSource: RemoteCampaignDataSource,
    private val localDataSource: LocalCampaignDataSource,
) : CampaignRepository {
    override fun fetchCampaign(
        userId: String,
        campaignId: String,
    ): Single<Campaign> =
        // Stores the page state of every fetched campaign locally
        remoteDataSource
                .fetchCampaign(
                    userId,
                    campaignId,
                )
            .doOnSuccess { campaign ->
            localDataSource.updateCampaignPageState(campaign)
        }

    /**
     * Unlike the id-based overload, this path leaves the local store untouched.
     */
    override fun fetchCampaign(
        userId: String,
        campaignType: CampaignType,
    ): Single<Campaign> =
        remoteDataSource.fetchCampaign(
            userId,
            campaignType,
        )

    override fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState> =
        Single.create<CampaignPageState> { emitter ->
            val campaignPageState = localDataSource.fetchCampaignPageState(campaignId)
            if (campaignPageState != null) {
                emitter.onSuccess(campaignPageState)
            } else {
                // A missing entry becomes a successful NoData emission rather than an error, so
                // subscribers treat "never stored" as a normal state.
                emitter.onSuccess(CampaignPageState.NoData)
            }
        }

    override fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        // A synchronous write with no Rx wrapper, unlike the reads.
        localDataSource.updateCampaignPageState(campaignPageState)
    }
}
