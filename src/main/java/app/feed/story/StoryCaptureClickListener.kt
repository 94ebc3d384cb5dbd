/*
 * On click, captures the holder's story layout as a bitmap and passes it, with the stored item and
 * position, to the holder's more-button callback.
 */
package app.feed.story

import android.view.View
import story.model.StoryDetailAndSuggestionListItem

internal class StoryCaptureClickListener(
    private val storyItemProvider: StoryViewHolder,
    private val storyItem: StoryDetailAndSuggestionListItem,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pair2 = storyItemProvider
        with(pair2) {
            val bitmap = viewCapture.capture(binding.storyLayout)
            onMoreButtonClicked(storyItem, position, bitmap)
        }

    }

}
