/*
 * Captures the tapped row's story layout as a bitmap and hands it to a holder callback along with
 * the story and position. The feed holder reports a share click, and the story3 holder reports a
 * more-button click. The caller passes kind, so it must match the holder's actual type or the cast
 * throws.
 */
package app.feed2

import android.view.View
import app.story.domain.StoryDomain
import androidx.recyclerview.widget.RecyclerView

// kind 0 targets the feed holder, any other kind the story3 holder
class ItemClickListener(
    val holder: RecyclerView.ViewHolder,
    val item: StoryDomain,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val h = holder as StoryViewHolder
                val layout = h.binding.storyLayout
                val bmp = h.viewCapture.capture(layout)
                h.onShareButtonClicked(item, position, bmp)
            }
            else -> {
                val h = holder as app.story3.StoryViewHolder
                val layout = h.binding.storyLayout
                val bmp = h.viewCapture.capture(layout)
                h.onMoreButtonClicked(item, position, bmp)
            }
        }
    }
}
