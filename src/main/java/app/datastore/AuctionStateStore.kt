package app.datastore

import java.util.Optional
import show.grip.data.cache.entity.AuctionBidInfoCacheEntity
import show.grip.data.cache.entity.MoreListCacheEntity

/**
 * Both start empty, the list as an empty list and the more-list as an empty optional.
 */
class AuctionStateStore {
    val moreList: Wv.b_2<Optional<MoreListCacheEntity>> =
        Wv.b_2.c(Optional.empty())
    val bidInfos: Wv.b_2<List<AuctionBidInfoCacheEntity>> =
        Wv.b_2.c(listOf())
}
