package app.click2

import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.rx3.awaitFirstOrDefault

class ShortsClickTracker(
    private val holder: FeedShortsListViewHolder,
    private val sourceId: String,
    private val sourceName: String?,
    private val shortsUrl: String,
    private val productUrl: String
) {
    /**
     * Playback progress is in milliseconds and is truncated to whole seconds, for example 12750 ms
     * gives 12.
     */
    suspend fun run() {
        // Отслеживание клика по коротким видео (краткое видео передается со времени воспроизведения)
        val time = (holder.binding.coveredPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress()).position / 1000).toInt()
        // позиция элемента в адаптере
        val position = holder.getAbsoluteAdapterPosition()
        // Arguments follow the positional order of onShortsClick. Position can be
        // RecyclerView.NO_POSITION if the holder is no longer attached.
        holder.onShortsClick.invoke(position, sourceId, sourceName, shortsUrl, productUrl, time)
    }
}
