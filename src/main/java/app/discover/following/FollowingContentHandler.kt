/*
 * Click handler for a content cell in the following list. It reports a "content" click with the
 * content's ID, type code, list position and, while the content is playing, a 1x play speed, then
 * opens the content through the presenter's navigator.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry
import show.grip.presentation.main.discover.following.FollowingViewModel as FollowingPresenter

class FollowingContentHandler(val presenter: FollowingPresenter, val item: CardItem, val position: Int) :
    (CardItem, ContentAndUserEntry, Boolean) -> Unit {
    override fun invoke(p1: CardItem, p2: ContentAndUserEntry, p3: Boolean) {
        val entry = p2
        val isPlaying = p3
        val content = entry.content

        // The card comes from the constructor's item, not from p1, and must be a
        // CardEntryContentGrid or the cast throws ClassCastException.
        presenter.trackClick((item as CardEntryContentGrid).viewId, "content", AnalyticsEvent(
                itemContentId = content.contentId,
                itemContentType = content.contentType.code.toString(),
                playSpeed = if (isPlaying) "1x" else null,
                index = position
        ))

        presenter.navigator.openContent(null, content.contentKeyWithCover)
    }
}
