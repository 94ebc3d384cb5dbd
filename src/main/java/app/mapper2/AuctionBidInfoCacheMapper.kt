/*
 * Builds the cached bid-info entity from an auction bid response, field for field.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.apis.AuctionBidInfoResponse
import show.grip.data.cache.entity.AuctionBidInfoCacheEntity

class AuctionBidInfoCacheMapper : Mapper<AuctionBidInfoResponse, AuctionBidInfoCacheEntity> {
  override fun map(from: AuctionBidInfoResponse): AuctionBidInfoCacheEntity {
    // A null profilePath is stored as an empty string, so this entity field never receives null;
    // the other fields pass through unchanged.
    return AuctionBidInfoCacheEntity(
        userId = from.userId,
        nickname = from.nickname,
        profilePath = from.profilePath ?: "",
        price = from.price)
  }
}
