package com.zenvitec.booster.internal.feature.banner.domain.repository

import io.reactivex.rxjava3.core.Single
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

interface BannerRepository {
    /**
     * Returns the banners for the given user; the list may be empty.
     */
    fun fetchBanners(userId: String): Single<List<Banner>>
}
