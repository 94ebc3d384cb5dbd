/*
 * Holds shared auction state in two BehaviorRelays. Their initial values mean new subscribers
 * always get a value right away, and relays never terminate.
 */
package app.datastore

import com.jakewharton.rxrelay3.BehaviorRelay

import java.util.Optional
import show.grip.data.cache.entity.AuctionBidInfoCacheEntity
import show.grip.data.cache.entity.MoreListCacheEntity

class AuctionStateStore {
    val moreList: BehaviorRelay<Optional<MoreListCacheEntity>> =
        BehaviorRelay.createDefault(Optional.empty())
    /**
     * Starts as an empty list rather than having no value.
     */
    val bidInfos: BehaviorRelay<List<AuctionBidInfoCacheEntity>> =
        BehaviorRelay.createDefault(listOf())
}
