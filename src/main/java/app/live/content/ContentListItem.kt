/*
 * Adapts one content-and-user entry into a list binding model whose model is a video player state.
 * Most fields of that player state are read once from the entry when the item is built. The
 * shouldPlay and tags fields follow the shouldPlayVideo stream as LiveData. Calling release on the
 * player state passes the entry and an analytics log event to onContentClicked.
 */
package app.live.content

import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import adapter.BindingModelListAdapter
import app.config.PlayerConfig
import app.livedata.toLiveData
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.ContentAndUserEntry
import app.player.VideoPlayerState
import app.stream.Stream
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ContentType

class ContentListItem(
    val position: Int,
    val viewId: String,
    val startTime: Long,
    val shouldPlayVideo: Stream<Boolean>,
    val contentAndUser: ContentAndUserEntry,
    val isEnabled: Boolean,
    val onContentClicked: (ContentAndUserEntry, LogEvent) -> Unit,
) : BindingModelListAdapter.BindingModel {
    /**
     * Returned as the stable id, so the adapter tracks the item by the entry's key rather than by
     * its place in the list.
     */
    val contentInfo = contentAndUser.key
    val cardItem = object : VideoPlayerState {
        private val content: ContentEntry = contentAndUser.content

        override val playerConfig = PlayerConfig.Source.Content(content.contentId)
        override val isNotLive: Boolean = content.contentType != ContentType.VIDEO_LIVE
        override val url: String = content.coverUrl
        override val shouldPlay = shouldPlayVideo.toLiveData()

        // Clips use the AUTO player state, while live videos and every other content type use
        // ZOOM.
        override val playerView = when (content.contentType) {
            ContentType.VIDEO_CLIP -> VideoPlayerView.PlayerState.AUTO
            else -> VideoPlayerView.PlayerState.ZOOM
        }

        // Emits a one-tag list while the stream is true and an empty list while it is false.
        override val tags: LiveData<List<String>> = shouldPlayVideo.map { flag ->
            if (flag) listOf("App") else emptyList()
        }.toLiveData()
        override val isMuted: Boolean = content.contentType == ContentType.VIDEO_LIVE
        override val thumbnailUrl: String = content.dateStr ?: ""
        // True only when dateStr is neither null nor empty.
        override val isAutoPlay: Boolean = !content.dateStr.isNullOrEmpty()
        override val profileUrl: String = contentAndUser.user.profileUrl ?: ""
        override val userName = contentAndUser.user.userName
        override val isEnabled: Boolean = this@ContentListItem.isEnabled

        // One-based and recomputed on each read, so the item at position 0 reports 1.
        override val position: Int get() = this@ContentListItem.position + 1
        override val caption: String = content.overlayUrl ?: ""

        override fun release() {
            // Inside this object, the event's position is the player state's one-based position,
            // not the item's raw index.
            onContentClicked(
                contentAndUser,
                LogEvent(
                    "home",
                    "viewId.$viewId",
                    "content",
                    AnalyticsEvent(
                        eventTime = startTime,
                        position = position,
                        mid = contentAndUser.user.userId,
                        cid = contentAndUser.content.contentId,
                        contentType = contentAndUser.content.contentType.code,
                    ),
                )
            )
        }
    }

    override fun getStableId(): Any = contentInfo

    override fun getModel(): Any? = cardItem
}
