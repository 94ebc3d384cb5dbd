/*
 * On click, captures the holder's story layout as a bitmap and passes it, with the stored item and
 * position, to the holder's share callback.
 */
package app.feed.story

import android.view.View
import story.model.StoryDetailAndSuggestionListItem

internal class ShareClickListener(
    private val storyItemProvider: StoryViewHolder,
    private val storyItem: StoryDetailAndSuggestionListItem,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = storyItemProvider
        with(holder) {
            val bitmap = viewCapture.capture(binding.storyLayout)
            onShareButtonClicked(storyItem, position, bitmap)
        }
    }

}
