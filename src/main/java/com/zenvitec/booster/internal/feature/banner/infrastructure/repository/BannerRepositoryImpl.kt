/*
 * Fetches banners from the network API, sending the injected app key with the user id, and
 * converts every response item into the domain model.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

internal class BannerRepositoryImpl(
    private val welveViaApi: WelveViaApi,
    @AppKey private val appKey: String
) : BannerRepository {
    override fun fetchBanners(
        userId: String
    ): Single<List<Banner>> {
        // The outer map transforms the list that the Single emits and the inner map converts each
        // element. An empty response gives an empty list, and errors pass through without being
        // mapped.
        return welveViaApi.fetchBanners(appKey, userId).map {
            it.map { it.toModel() }
        }
    }
}
