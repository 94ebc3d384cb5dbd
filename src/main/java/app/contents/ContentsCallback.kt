/*
 * Wraps a deferred action as a no-argument function: kind 0 passes the payload to a stored click
 * callback, and any other kind treats source as a fragment and opens the payload's content through
 * its view model's navigator.
 */
package app.contents

import shorts.history.ShortsHistoryListItem
import app.model7.ContentAndUserEntry
import show.grip.presentation.contents.user.UserContentsFragment
import show.grip.presentation.contents.user.UserContentsViewModel

internal class ContentsCallback(
    private val kind: Int,
    private val source: Any,
    private val payload: Any,
) : () -> Unit {
    
    override fun invoke() {
        // All casts run at invoke time, so a source or payload of the wrong type throws
        // ClassCastException only when the action fires, not when the callback is built.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val onItemClick = this.source as (ShortsHistoryListItem) -> Unit
                onItemClick(payload as ShortsHistoryListItem)
            }
            else -> {
                val fragment = this.source as UserContentsFragment
                        val viewModel = fragment.viewModelState.value as UserContentsViewModel
                        val contentAndUser = payload as ContentAndUserEntry
                        val navigator = viewModel.navigator
                        val content = contentAndUser.content
                        val contentId = content.contentKey
                        val title = content.title
                        val coverUrl = content.coverUrl
                        val user = contentAndUser.user
                        val profileUrl = user.profileUrl
                        val userName = user.userName
                        val viewCount = content.viewCount
                        navigator.openContent(contentId, title, coverUrl, profileUrl, userName, viewCount)
            }
        }
    }
}
