/*
 * Function object used in an Rx map step to pair a banner list with the config captured at
 * construction, so both reach the subscriber.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig

internal class BannersWithConfigMapper(
    private val config: WelveViaConfig,
): (List<Banner>) -> Pair<List<Banner>, WelveViaConfig> {
    override fun invoke(banners: List<Banner>): Pair<List<Banner>, WelveViaConfig> {
        return Pair(banners, config)
    }
}
