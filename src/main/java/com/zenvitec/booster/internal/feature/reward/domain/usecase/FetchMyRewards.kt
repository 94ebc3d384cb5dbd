/*
 * Wraps MyRewardsService as an invocable use case. Calling it with a user ID returns the service's
 * Single unchanged, so errors and threading come from the service.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService

internal class FetchMyRewards(
    private val myRewardsService: MyRewardsService,
) {
    operator fun invoke(userID: String): Single<MyRewards> {
        return myRewardsService.fetch(userID)
    }
}
