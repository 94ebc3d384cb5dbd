package app.model4

import androidx.lifecycle.LiveData
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * 영상 재생 model (fields read directly by the Java cell bindings, e.g. PlayerItemBinding2)
 */
data class PlayerModel(
    @JvmField val autoPlayLogType: LogAccumulators.LogTarget.ContentTarget,
    @JvmField val videoUrls: LiveData<List<String>>,
    @JvmField val playWhenReady: LiveData<Boolean>,
    @JvmField val videoCacheable: Boolean,
    @JvmField val coverImageUrl: String?,
    @JvmField val resizeMode: VideoPlayerView.ResizeMode,
    @JvmField val liveBadgeVisible: Boolean,
)
