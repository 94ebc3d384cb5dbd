package co.dalleno.feed.ui.recommend.viewmodel

import app.domain.entry.FeedEntryDomain
import user.UserState

// Pairs the current user's id with the loaded recommend entries.
class FeedPageResult {
    /**
     * Only the user's id is kept; the rest of the user state is dropped.
     */
    operator fun invoke(user: UserState, feeds: List<FeedEntryDomain>) = user.userId to feeds
}
