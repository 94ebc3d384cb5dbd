/*
 * On click, captures the holder's story layout and passes that capture, with the stored story and
 * position, to the holder's onMoreButtonClicked callback.
 */
package app.story.ui

import android.view.View
import app.domain.entry.StoryEntryDomain

class SaveImageClickListener(
    private val position: Int,
    private val holder: StoryViewHolder,
    private val item: StoryEntryDomain
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.apply {
            val bitmap = viewCapture.capture(binding.storyLayout)
            onMoreButtonClicked(item, position, bitmap)
        }
    }
}
