/*
 * Picks the brand color theme out of the fetched configuration; fetch errors pass through map
 * unchanged.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme

internal data class FetchBrandColorTheme(
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) {
    operator fun invoke(): Single<BrandColorTheme> {
        return fetchWelveViaConfig().map { it.brandColorTheme }
    }
}
