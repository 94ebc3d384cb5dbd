/*
 * Closed set of feed actions, each tied to a view id: opening more, or following a user.
 */
package app.navigation2

import app.domain.entry.UserEntryDomain

sealed class FeedAction {
    data class More(val viewId: String, val scheme: String) : FeedAction()

    data class FollowingUser(
        val viewId: String,
        val user: UserEntryDomain,
    ) : FeedAction()
}
