/*
 * Maps string ids to stable negative Long ids. The first request for an id takes the next value
 * counting down from -1, and later requests for it return the same value.
 */
package recommended.content.cache

import java.util.concurrent.atomic.AtomicLong

internal class EntryListIdContainer {

    /**
     * ids are negative, counting down from -1
     */
    private val nextId = AtomicLong(-1)

    private val idMap = mutableMapOf<String, Long>()

    fun getEntryId(id: String): Long {
        val key = PREFIX_TAB_ENTRY_LIST_ID + id
        return idMap.getOrPut(key) {
            nextId.getAndDecrement()
        }
    }

    companion object {
        private const val PREFIX_TAB_ENTRY_LIST_ID = "TAB_ENTRY_LIST_ID"
    }
}
