/*
 * Fetches the configuration from the network through WelveViaApi, keyed by the injected app key,
 * and converts each response to the domain model with the mapper's toModel; API errors reach
 * subscribers as onError.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper.toModel
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

internal class RemoteWelveViaConfigDataSource(
    @param:AppKey private val appKey: String,
    private val welveViaApi: WelveViaApi,
) : WelveViaConfigDataSource {

    override fun fetchWelveViaConfig(): Single<WelveViaConfig> {
        return welveViaApi.fetchWelveViaConfig(appKey).map { it.toModel() }
    }
}
