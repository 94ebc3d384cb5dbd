/*
 * Holds shared live-event streams. Catch results are only sent to current subscribers, while
 * roulette boards and the flag replay their latest value. The state flow starts at null.
 */
package app.datastore

import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import app.model7.WatchState
import kotlinx.coroutines.flow.MutableStateFlow
import show.grip.data.cache.entity.LiveCatchEventResultCacheEntity
import show.grip.data.cache.entity.RouletteBoardCacheEntity

class CacheStore {
    /**
     * A PublishProcessor, so results emitted before a subscription are not delivered to it.
     */
    val liveCatchResults = PublishProcessor.create<LiveCatchEventResultCacheEntity>()

    /**
     * Has no initial value, so subscribers get nothing until the first board is emitted.
     */
    val rouletteBoards = BehaviorProcessor.create<RouletteBoardCacheEntity>()

    val flag = BehaviorProcessor.createDefault(true)

    val cacheBuilder = MutableStateFlow<WatchState?>(null)
}
