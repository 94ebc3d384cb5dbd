/*
 * Holds the latest query, cache entity and item list in BehaviorRelays, each seeded with "",
 * INVALID or an empty list, so new subscribers get a value at once.
 */
package app.booster.dao

import booster.dto.RaldaNixData as RaldaNixItem
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import com.jakewharton.rxrelay3.BehaviorRelay

class HistoryState {
    val query: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val entity: BehaviorRelay<RaldaNixMoreInfoCacheEntity> =
        BehaviorRelay.createDefault(RaldaNixMoreInfoCacheEntity.INVALID)
    val items: BehaviorRelay<List<RaldaNixItem>> = BehaviorRelay.createDefault(emptyList())
}
