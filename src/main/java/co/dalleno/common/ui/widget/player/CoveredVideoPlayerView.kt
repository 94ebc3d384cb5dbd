/*
 * Adds a cover layer to VideoPlayerView: the cover layout is inflated in init and added as a
 * child, and its visibility follows the inherited playState stream, so it shows only while the
 * state is IDLE. bind fills the cover from a url through Glide, and a blank url empties it.
 */
package co.dalleno.common.ui.widget.player

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import co.dalleno.common.R
import co.dalleno.common.databinding.CoveredVideoPlayerBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide

class CoveredVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoPlayerView(context, attrs, defStyleAttr) {

    val binding: CoveredVideoPlayerBinding

    init {
        isActivated
        // With a LayoutTransition on this view, the cover switching between VISIBLE and GONE is
        // animated rather than instant.
        layoutTransition = LayoutTransition()
        // attachToRoot is false so inflate returns the layout's own root, which the binding needs;
        // the root is then added by hand.
        val rootView = LayoutInflater.from(context).inflate(R.layout.covered_video_player, this, false)
        binding = CoveredVideoPlayerBinding.bind(rootView)
        addView(rootView)
        // The cover image is shown while the player is idle
        playState.subscribe { state ->
            binding.root.visibility =
                if (state == VideoPlayerView.PlayerState.IDLE) {
                    ImageView.VISIBLE
                } else {
                    ImageView.GONE
                }
        }
    }

    /** Shows [coverUrl] (its 450x675 variant) as the cover; a blank url clears the cover. */
    fun bind(coverUrl: String) {
        if (coverUrl.isBlank()) {
            binding.coverImage.setImageDrawable(null)
        } else {
            // The size postfix is appended to the url as given, so the request is for the 450x675
            // image variant.
            Glide.with(this).load(coverUrl + ImageType.F_W450_H675.postfix).into(binding.coverImage)
        }
    }
}
