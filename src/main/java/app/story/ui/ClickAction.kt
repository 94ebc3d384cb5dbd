/*
 * Handles a click in one of two ways chosen by type. Type 0 passes the story and position to the
 * StoryViewHolder's profile image callback, and any other type requires a FeedStoryViewHolder.
 */
package app.story.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.domain.entry.FeedEntryDomain
import app.domain.entry.StoryEntryDomain
import app.list.click.FeedStoryViewHolder

class ClickAction(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            CLICK_TYPE_PROFILE_IMAGE -> {
                (holder as StoryViewHolder).onProfileImageClicked(item as StoryEntryDomain, position)
            }
            else -> {
                // Captures the story layout and hands it over together with the feed story
                (holder as FeedStoryViewHolder).apply {
                    // The layout is captured at the moment of the click, so the receiver gets it
                    // as currently shown, together with the feed story and its position.
                    val bitmap = viewCapture.capture(binding.storyLayout)
                    viewEventReceiver.onImageCaptured(item as FeedEntryDomain.FeedStoryEntryDomain, position, bitmap)
                }
            }
        }
    }

     companion object {
        const val CLICK_TYPE_PROFILE_IMAGE = 0
    }
}
