/*
 * Declares one participate call that takes a URL and user id and emits CampaignDetails as an
 * RxJava Single.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails

internal interface CampaignActionService {
    fun participate(url: String, userId: String): Single<CampaignDetails>
}
