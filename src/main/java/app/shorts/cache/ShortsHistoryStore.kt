package app.shorts.cache

import app.shorts.history.ShortsHistoryData
import co.dalleno.shorts.data.source.remote.model.ShortsHistoryListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ShortsHistoryStore {
    val entries = MutableStateFlow(mutableSetOf<ShortsHistoryData>())
    var cursor = 0L
    var hasMore = false

    fun appendPage(data: List<ShortsHistoryData>, response: ShortsHistoryListResponse) {
        // A new set is stored (the same set stored back would not reach collectors)
        entries.update { entries ->
            (entries + data).toMutableSet()
        }
        // Cursor and hasMore are plain fields, updated after entries without any synchronization.
        cursor = response.cursor
        hasMore = response.more
    }

    /** Drops a shorts from the history shown. */
    fun remove(shortsId: String) {
        entries.update { entries -> entries.filterNot { it.shortsId == shortsId }.toMutableSet() }
    }

    /** Empties the history and starts paging again from the first page. */
    fun clearAndReset() {
        entries.value = mutableSetOf()
        cursor = 0L
        hasMore = false
    }
}
