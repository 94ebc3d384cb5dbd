/*
 * Story rows hold a view id and a story entry, while "more" rows hold only a view id.
 */
package app.feed.model

import app.domain.entry.StoryEntryDomain

sealed class ViewItem {
    data class Story(val viewId: String, val story: StoryEntryDomain) : ViewItem()

    data class More(val viewId: String) : ViewItem()
}
