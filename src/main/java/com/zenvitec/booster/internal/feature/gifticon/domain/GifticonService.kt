/*
 * Port for loading and publishing a user's gifticons. Both calls return the gifticon list as a
 * Single.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

internal interface GifticonService {
    fun fetch(userId: String): Single<List<Gifticon>>
    fun publish(gifticonId: String, userId: String): Single<List<Gifticon>>
}
