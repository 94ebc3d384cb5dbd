package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPointRepository
import com.zenvitec.booster.internal.library.network.WelveViaApi
import io.reactivex.Single

/**
 * Asks the server for the list only while the SDK is enabled in the config; with the SDK off the
 * list is empty.
 */
internal class ListEntryPointRepositoryImpl(
    private val api: WelveViaApi,
    private val apiKey: String,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) : ListEntryPointRepository {
    override fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>> =
        fetchWelveViaConfig().flatMap { config ->
            if (config.sdkEnable) {
                api.fetchListEntryPoints(apiKey, userId).map { dtos -> dtos.map { it.toModel() } }
            } else {
                Single.just(emptyList())
            }
        }
}
