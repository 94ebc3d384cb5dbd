/*
 * Holds a running count and a user-to-total map, each published through a one-slot replaying
 * shared flow that drops the oldest value, so tryEmit never fails and new collectors get the
 * latest value.
 */
package app.shorts.cache

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class ShortsCountStore {
    val countFlow = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val titleMapFlow = MutableSharedFlow<Map<String, Long>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val titleMap: LinkedHashMap<String, Long> = LinkedHashMap()

    init {
        // Seeds both flows so first() in refreshCount returns at once.
        countFlow.tryEmit(0L)
        titleMapFlow.tryEmit(titleMap)
    }

    suspend fun refreshCount(clearCache: (Long) -> Long) {
        val currentCount = countFlow.first()
        val countValue = clearCache.invoke(currentCount)
        countFlow.tryEmit(countValue)
    }

    /** Stores a user's shorts total and publishes the map again. */
    fun updateTotal(userId: String, total: Long) {
        titleMap[userId] = total
        titleMapFlow.tryEmit(titleMap)
    }

}
