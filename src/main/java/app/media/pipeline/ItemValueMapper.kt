package app.media.pipeline

import app.ui.contract.MediaItem

/** Maps a media item to the value of [MediaItem.inspect]. */
object ItemValueMapper : (MediaItem) -> Any? {
    /**
     * Holds no state, so the single instance can be shared.
     */
    override operator fun invoke(item: MediaItem): Any? = item.inspect()
}
