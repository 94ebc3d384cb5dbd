/*
 * Network-backed GifticonService. Each call goes to WelveViaApi with the user id passed as buid
 * and the injected app key. The mapper then turns the response into domain Gifticon entities, so
 * fetch and publish give callers the same list shape.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single
import javax.inject.Inject

internal class GifticonServiceImpl @Inject constructor(
    private val boosterApi: WelveViaApi,
    private val gifticonMapper: GifticonMapper,
    @AppKey private val appKey: String,
) : GifticonService {
    override fun fetch(userId: String): Single<List<Gifticon>> {
        // Mapping runs inside map, so an exception thrown by the mapper reaches subscribers as an
        // error on the Single.
        return boosterApi.fetchGifticons(buid = userId, appKey = appKey)
            .map { gifticonMapper.toEntities(it) }
    }

    override fun publish(
        gifticonId: String,
        userId: String,
    ): Single<List<Gifticon>> {
        // The gifticon id travels in the request DTO, while the user id and app key are passed as
        // separate arguments.
        return boosterApi.publishGifticon(
            buid = userId,
            appKey = appKey,
            publishGifticonRequestDto = PublishGifticonRequestDto(gifticonId = gifticonId),
        ).map { gifticonMapper.toEntities(it) }
    }
}
