/*
 * Video player view that inflates a cover layout over the player and switches it from
 * playback-state events: it is shown on Ready and hidden once Playing, while other states leave it
 * as it is.
 */
package co.dalleno.common.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import databinding.VideoPlayerViewCoverBinding

class CoveredVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VideoPlayerView(context, attrs, 0) {

    val binding: VideoPlayerViewCoverBinding

    init {
        isActivated
        // Animates the cover's visibility changes instead of switching them at once.
        layoutTransition = LayoutTransition()

        // Passing attachToRoot false lets addView below add the cover as the last child, so it
        // draws above earlier children.
        binding = VideoPlayerViewCoverBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // The cover stays visible until playback starts.
        playState.subscribe {
            when (it.state) {
                VideoPlayerView.PlaybackState.Ready -> {
                    binding.cover.visibility = View.VISIBLE
                }
                VideoPlayerView.PlaybackState.Playing -> {
                    // INVISIBLE keeps the cover's layout space, unlike GONE.
                    binding.cover.visibility = View.INVISIBLE
                }
                else -> {}
            }
        }
    }
}
