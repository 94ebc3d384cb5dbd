/*
 * Hands the call straight to the repository with no caching, mapping or error handling, giving
 * callers such as FetchBrandColorTheme one invokable entry point.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository

internal class FetchWelveViaConfig(
    private val welveViaConfigRepository: WelveViaConfigRepository,
) {
    operator fun invoke(): Single<WelveViaConfig> {
        return welveViaConfigRepository.fetchWelveViaConfig()
    }
}
