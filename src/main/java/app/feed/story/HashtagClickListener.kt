/*
 * Forwards a tapped hashtag, with the story item and position fixed at creation, to the view
 * holder's hashtag callback.
 */
package app.feed.story

import app.story.domain.StoryDomain

internal class HashtagClickListener(
    private val viewHolder: StoryViewHolder,
    private val storyItem: StoryDomain,
    private val position: Int,
) :
    (String) -> Unit {
    override fun invoke(hashtag: String) {
        viewHolder.onHashtagClicked(hashtag, storyItem, position)
    }

}
