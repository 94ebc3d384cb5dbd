/*
 * Holds one page's playback settings; by default audio is on, playback starts when ready, speed is
 * 1x, the cover image shows and startTime is null.
 */
package app.shorts.model

import co.dalleno.common.ui.widget.player.VideoPlayerView

data class ShortsPlayerState(
    val isAudioEnabled: Boolean = true,
    val isPlayWhenReady: Boolean = true,
    val isSelectedAndVisibleOnPager: Boolean = false,
    val isStoreOpened: Boolean = false,
    val playbackSpeed: Float = 1f,
    val resizeMode: VideoPlayerView.ResizeMode = VideoPlayerView.ResizeMode.FIT_CENTER,
    val videoUrls: List<String> = emptyList(),
    val isCoverImageVisible: Boolean = true,
    val startTime: Int? = null
)
