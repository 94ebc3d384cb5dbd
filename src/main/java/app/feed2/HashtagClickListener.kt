/*
 * Passes a tapped hashtag, together with the bound story and its row position, to the holder's
 * hashtag callback.
 */
package app.feed2

import app.story.domain.StoryDomain

class HashtagClickListener(
    val position: Int,
    val holder: StoryViewHolder,
    val item: StoryDomain
) : Function1<String, Unit> {
    override fun invoke(hashtag: String) {
        val h = holder
        h.onHashtagClicked(hashtag, item, position)
    }
}
