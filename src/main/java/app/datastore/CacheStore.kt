package app.datastore

import show.grip.data.cache.entity.LiveCatchEventResultCacheEntity
import show.grip.data.cache.entity.RouletteBoardCacheEntity

class CacheStore {
    /**
     * These hold cache entities for live catch results and roulette boards.
     */
    val liveCatchResults = iz.c_2<LiveCatchEventResultCacheEntity>()

    val rouletteBoards = iz.a_2<RouletteBoardCacheEntity>()

    /**
     * The flag starts true.
     */
    val flag = iz.a_2.g0(true)

    val cacheBuilder = fB.D0_2.a<Any?>(null)
}
