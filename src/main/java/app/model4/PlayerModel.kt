package app.model4

import androidx.lifecycle.LiveData
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * 영상 재생 model
 */
data class PlayerModel(
    val autoPlayLogType: LogAccumulators.LogTarget.ContentTarget,
    val videoUrls: LiveData<List<String>>,
    val playWhenReady: LiveData<Boolean>,
    val videoCacheable: Boolean,
    val coverImageUrl: String?,
    val resizeMode: VideoPlayerView.PlayerState,
    val liveBadgeVisible: Boolean,
)
