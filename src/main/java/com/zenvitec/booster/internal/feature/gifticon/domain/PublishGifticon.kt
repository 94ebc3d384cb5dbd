/*
 * Use case that publishes one gifticon through GifticonService.publish. That method takes the
 * gifticon and user ids in the reverse order from this one.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

internal class PublishGifticon(
    private val gifticonService: GifticonService,
) {
    operator fun invoke(userId: String, gifticonId: String): Single<List<Gifticon>> {
        return gifticonService.publish(gifticonId, userId)
    }
}
