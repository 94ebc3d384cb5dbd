/*
 * Passes the user id straight to the repository and returns its banner list unchanged, with no
 * caching, filtering or thread switching of its own.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository

internal class FetchBanners(private val bannerRepository: BannerRepository) {
    /**
     * Being an operator invoke, an instance is called like a function, for example
     * fetchBanners(userId).
     */
    operator fun invoke(userId: String): Single<List<Banner>> {
        return bannerRepository.fetchBanners(userId)
    }
}
