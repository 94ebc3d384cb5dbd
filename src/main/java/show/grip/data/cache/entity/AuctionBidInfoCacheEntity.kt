/*
 * One cached bid: bidder id, nickname, profile path and a Long price, all required since none have
 * defaults.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class AuctionBidInfoCacheEntity(
    val userId: String,
    val nickname: String,
    val profilePath: String,
    val price: Long
)
