/*
 * Hands viewModeKey to the repository's resetFeed as a plain, non-suspending call.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 儲存 Following 展示模式的用例
 */
class SetFollowingViewMode(
    val repository: FeedRepository
) {
    operator fun invoke(viewModeKey: String) {
        repository.resetFeed(viewModeKey)
    }
}
