/*
 * Forwards a clicked hashtag to the holder's onHashtagClicked, adding the story and position fixed
 * at construction.
 */
package app.story.ui

import app.domain.entry.StoryEntryDomain

class HashtagClickHandler(
    private val position: Int,
    private val holder: StoryViewHolder,
    private val item: StoryEntryDomain
) :
    (String) -> Unit {
    override fun invoke(hashtag: String) {
        holder.onHashtagClicked(hashtag, item, position)
    }
}
