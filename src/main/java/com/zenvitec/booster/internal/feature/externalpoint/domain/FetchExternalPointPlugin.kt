/*
 * Fetches the app config and narrows it to the external point plugin setting. invoke maps the
 * config Single through the selector, so a config fetch error reaches the caller unchanged.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig

internal class FetchExternalPointPlugin(
    private val fetchWelveViaConfig: FetchWelveViaConfig
) {
    operator fun invoke(): Single<ExternalPointPlugin> {
        return fetchWelveViaConfig()
            .map { ExternalPointPluginSelector(it) }
    }

    /**
     * Unlike the activity's own selector, it returns the plugin setting whatever its variant,
     * enabled or not.
     */
    object ExternalPointPluginSelector : (WelveViaConfig) -> ExternalPointPlugin {
        override fun invoke(config: WelveViaConfig): ExternalPointPlugin {
            return config.plugins.externalPoint
        }
    }
}
