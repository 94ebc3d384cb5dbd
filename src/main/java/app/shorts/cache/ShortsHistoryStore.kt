package app.shorts.cache

import app.shorts.history.ShortsHistoryData
import co.dalleno.shorts.data.source.remote.model.ShortsHistoryListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ShortsHistoryStore {
    val entries = MutableStateFlow(mutableSetOf<ShortsHistoryData>())
    var cursor = 0L
    var hasMore = false

    fun appendPage(data: ArrayList<ShortsHistoryData>, response: ShortsHistoryListResponse) {
        // The current set is extended in place and stored back as the value
        entries.update { entries ->
            entries.addAll(data)
            entries
        }
        // Cursor and hasMore are plain fields, updated after entries without any synchronization.
        cursor = response.cursor
        hasMore = response.more
    }
}
