/*
 * Implements MyRewardsService over WelveViaApi. It requests rewards with the user ID plus the
 * injected app key, then converts the response DTO to MyRewards inside the Single. Errors from the
 * API call pass through unchanged.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

internal class MyRewardsServiceImpl(
    private val boosterAPI: WelveViaApi,
    @AppKey private val appKey: String,
) : MyRewardsService {
    override fun fetch(userID: String): Single<MyRewards> {
        return boosterAPI.fetchMyRewards(userID, appKey).map { it.toModel() }
    }
}
