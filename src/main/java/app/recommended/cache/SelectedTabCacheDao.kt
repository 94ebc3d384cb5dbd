package app.recommended.cache

import kotlinx.coroutines.channels.Channel

/**
 * The selected tab sequence of each entry list, one channel per list id (created by the first reader or writer).
 */
class SelectedTabCacheDao {
    val channels: MutableMap<Long, Channel<Long>> = mutableMapOf()
}
