/*
 * Transform for combine that pairs the user id of the latest user state with the latest feed
 * entries, passing the list on unchanged.
 */
package co.dalleno.feed.ui.viewmodel

import user.UserState
import app.feed.entry.FeedEntry

internal class PairBuilder :
    suspend (
        UserState,
        List<FeedEntry>,
    ) -> Pair<String, List<FeedEntry>> {
    override suspend operator fun invoke(
        p1: UserState,
        p2: List<FeedEntry>,
    ): Pair<String, List<FeedEntry>> = Pair(p1.userId, p2)
}
