/*
 * Adapts one ranked content entry into the VideoPlayerState that a list row binds. Each getter
 * reads the rank, the entry's content or its user. Only the tag list changes over time, following
 * shouldPlayVideo.
 */
package app.discover.ranking

import adapter.BindingModelListAdapter.BindingModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.math.LogAccumulators
import app.model7.ContentAndUserEntry
import app.player.VideoPlayerState
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.Flowable
import show.grip.domain.model.ContentType

/**
 * A content (or live) of a Discover ranking: its rank, cover, title and owner, played while the section plays
 * ([shouldPlayVideo]); a tap calls [onClick]. Its model is what the ranking's content card (VideoCardBinding2) binds.
 */
class RankingContentItem(
    val rank: Int,
    val entry: ContentAndUserEntry,
    val shouldPlayVideo: Flowable<Boolean>,
    val onClick: () -> Unit,
) : BindingModel<VideoPlayerState> {

    /**
     * Read once from entry when the item is built.
     */
    private val content = entry.content

    /**
     * Built once per item, so getModel returns the same card every time.
     */
    private val card = object : VideoPlayerState {
        // release runs the item's onClick.
        override fun release() = onClick()

        override fun getCaption(): String = content.coverUrl

        override fun getSubtitle(): String = content.title

        // The rank as text: rank 3 gives "3".
        override fun getThumbnailUrl(): String = rank.toString()

        // Empty when the user has no profileUrl.
        override fun getTitle(): String = entry.user.profileUrl.orEmpty()

        override fun getPlayerConfig() = LogAccumulators.LogTarget.ContentTarget(content.contentId)

        override fun getPlayerView() = VideoPlayerView.PlayerState.IDLE

        override fun getOwner(): LiveData<Boolean> = MutableLiveData(false)

        // Each call makes a new LiveData. True with a videoUrl emits that url alone, while false
        // or no videoUrl emits an empty list. The RxJava 2 stream is wrapped as RxJava 3 for
        // toLiveData.
        override fun getTags(): LiveData<List<String>> =
            shouldPlayVideo.map { play -> if (play && content.videoUrl != null) listOf(content.videoUrl) else emptyList() }
                .let { io.reactivex.rxjava3.core.Flowable.fromPublisher(it) }.toLiveData()

        override fun getUrl(): String = content.coverUrl

        override fun isAutoPlay(): Boolean = true

        // True only for VIDEO_LIVE content.
        override fun isLive(): Boolean = content.contentType == ContentType.VIDEO_LIVE

        override fun isMuted(): Boolean = true

        override fun isPlaying(): Boolean = false

        override fun getPosition(): Int = rank
    }

    override fun getModel(): VideoPlayerState = card

    override val stableId: Any get() = entry.key
}
