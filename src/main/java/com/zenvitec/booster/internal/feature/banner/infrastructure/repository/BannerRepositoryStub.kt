/*
 * Implements BannerRepository with a fixed list of two banners that ignores the user id and emits
 * at once, without any network call.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository

internal class BannerRepositoryStub : BannerRepository {

    override fun fetchBanners(userId: String): Single<List<Banner>> {
        // Both entries share the campaign id and texts and leave deeplink and destination empty,
        // so they differ only in image URL and background color. With two items, BannerListAdapter
        // reports Int.MAX_VALUE as its count and scrolls endlessly.
        return Single.just(listOf(
            Banner(
                campaignId = "campaignId",
                deeplink = "",
                destination = "",
                subText = "subText",
                titleFirstText = "titleFirstText",
                titleSecondText = "titleSecondText",
                imageUrl = "https://assets-staging.example/partner/6209/image/kisspng-hot-chocolate-chocolate-bar-chocolate-cake-clip-ar-coffe-cup-5abcbaccee6579.3346999815223180289765.png",
                backgroundColor = "#7BD4F1"
            ),
            Banner(
                campaignId = "campaignId",
                deeplink = "",
                destination = "",
                subText = "subText",
                titleFirstText = "titleFirstText",
                titleSecondText = "titleSecondText",
                imageUrl = "https://assets-staging.example/partner/6211/image/go awawy my soul.jpg",
                backgroundColor = "#FEF9C3"
            )
        ))
    }
}
