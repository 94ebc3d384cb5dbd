/*
 * One click listener that serves two holder types, with the behavior chosen by which public
 * constructor built it. Kind 0, for this package's holder, captures the story layout and reports a
 * more-button click with the bitmap. Kind 1, for the story3 holder, reports a like-count click.
 */
package app.feed2

import android.view.View
import app.story.domain.StoryDomain
import androidx.recyclerview.widget.RecyclerView

class ClickDispatcher private constructor(
    val kind: Int,
    val item: StoryDomain,
    val position: Int,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    constructor(
        position: Int,
        holder: StoryViewHolder,
        item: StoryDomain
    ) : this(0, item, position, holder)

    constructor(
        position: Int,
        item: StoryDomain,
        holder: app.story3.StoryViewHolder
    ) : this(1, item, position, holder)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The cast holds because kind 0 comes only from the constructor that takes this
                // package's StoryViewHolder.
                val h = holder as StoryViewHolder
                val merged = h.binding.storyLayout
                val bmp = h.viewCapture.capture(merged)
                h.onMoreButtonClicked(item, position, bmp)
            }
            else -> {
                val b = item
                val n = b.likeCount
                // the like list only opens when there is at least one like
                if (n >= 1) {
                    val h = holder as app.story3.StoryViewHolder
                    h.onLikeCountClicked(b, position)
                }
            }
        }
    }
}
