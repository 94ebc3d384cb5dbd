/*
 * Immutable snapshot of the video player control overlay: progress against maxProgress, play
 * state, duration and speed labels, timeline markers and visibility flags; defaults are hidden,
 * idle and empty.
 */
package ui.state

import co.dalleno.common.ui.widget.player.VideoPlayerView
import timelinemodel.Timeline

data class ContentPlayerControlUiState(
    val progress: Int = 0,
    val maxProgress : Int = 0,
    val playState : VideoPlayerView.PlayerState = VideoPlayerView.PlayerState.IDLE,
    val playedDurationText : CharSequence = "",
    val remainingDurationText : CharSequence = "",
    val playbackSpeedButtonText: CharSequence = "",
    val timelineInfos : List<Timeline> = emptyList(),
    val isVisible : Boolean = false,
    val timelineListButtonVisible : Boolean = false,
    val timelineListToolTipVisible : Boolean = false
)
