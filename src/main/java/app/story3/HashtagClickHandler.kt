/*
 * Forwards a tapped hashtag to the holder's onHashtagClicked, adding the story and position
 * captured at construction.
 */
package app.story3

import app.story.domain.StoryDomain

class HashtagClickHandler(
    private val position: Int,
    private val item: StoryDomain,
    private val holder: StoryViewHolder
) : Function1<String, Unit> {

    override fun invoke(hashtag: String) {
        holder.onHashtagClicked(hashtag, this.item, this.position)
    }
}
