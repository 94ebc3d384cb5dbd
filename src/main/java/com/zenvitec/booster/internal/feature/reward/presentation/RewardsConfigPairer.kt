/*
 * Pairs each fetched MyRewards with the config captured at construction and is used as an Rx map
 * step, so the config reaches the subscriber together with the rewards.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards

internal class RewardsConfigPairer(
    private val config: WelveViaConfig,
) : (MyRewards) -> Pair<MyRewards, WelveViaConfig> {
    override fun invoke(myRewards: MyRewards): Pair<MyRewards, WelveViaConfig> {
        return myRewards to config
    }
}
