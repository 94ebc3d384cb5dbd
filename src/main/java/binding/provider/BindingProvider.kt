/*
 * Pushes each player-control UI state onto the controls binding returned by getBinding and does
 * nothing when that returns null. Play and pause buttons are mutually exclusive: pause shows while
 * playing or buffering, and play shows in every other state. The seek bar, speed label, root
 * visibility, timeline-list visibility and tooltip animation follow the state directly.
 */
package binding.provider

import android.view.View
import app.ui.binding.PlayerControlsBinding2
import co.dalleno.common.ui.widget.player.VideoPlayerView
import ui.state.ContentPlayerControlUiState

class BindingProvider(
    val getBinding: () -> PlayerControlsBinding2?
) {
    /** Renders the view model's control state on the controls (RenteNixInflateListener collects it). */
    fun onChanged(state: ContentPlayerControlUiState) {
        val binding = getBinding()
        if (binding != null) {
            val playerState = state.playState
            binding.pauseButton.visibility =
                if (playerState == VideoPlayerView.PlayerState.PLAYING || playerState == VideoPlayerView.PlayerState.BUFFERING) View.VISIBLE else View.GONE
            binding.playButton.visibility =
                if (playerState != VideoPlayerView.PlayerState.PLAYING && playerState != VideoPlayerView.PlayerState.BUFFERING) View.VISIBLE else View.GONE
            val timeline = binding.seekBar
            timeline.max = state.maxProgress
            timeline.progress = state.progress
            timeline.timelines = state.timelineInfos
            val currentTime = state.playedDurationText
            // The time text changes only when both strings are non-blank, otherwise it keeps its
            // last value; for example, "01:20" and "03:00" give "01:20 / 03:00".
            if (!currentTime.isBlank()) {
                val totalTime = state.remainingDurationText
                if (!totalTime.isBlank()) {
                    binding.timeText.text = String.format("%s / %s", currentTime, totalTime)
                }
            }
            binding.playbackSpeedButton.text = state.playbackSpeedButtonText
            binding.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE
            binding.timelinePartLayout.visibility = if (!state.timelineListButtonVisible) View.GONE else View.VISIBLE
            // Starts or stops the tooltip animation from the flag on every state.
            binding.tooltipView.setAnimateStart(state.timelineListToolTipVisible)
        }
    }
}
