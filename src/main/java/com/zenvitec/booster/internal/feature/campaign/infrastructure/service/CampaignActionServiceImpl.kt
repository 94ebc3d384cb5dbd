/*
 * Posts a participation action for a user to a caller-supplied URL and turns the API response into
 * CampaignDetails.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.library.network.WelveViaApi

internal class CampaignActionServiceImpl(
    private val welveViaApi: WelveViaApi,
) : CampaignActionService {
    override fun participate(
        url: String,
        userId: String,
    ): Single<CampaignDetails> =
        welveViaApi
                .sendCampaignAction(
                    url,
                    userId,
                )
            .flatMap {
            // flatMap is used rather than map because toSingleModel yields a Single, and that
            // Single's success or error becomes the result.
            it.toSingleModel()
        }
}
