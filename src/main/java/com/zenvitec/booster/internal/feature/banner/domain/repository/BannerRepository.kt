/*
 * Declares where a user's banners come from, as a single asynchronous list result.
 */
package com.zenvitec.booster.internal.feature.banner.domain.repository

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

internal interface BannerRepository {
    fun fetchBanners(userId: String): Single<List<Banner>>
}
