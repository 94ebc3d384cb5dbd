package app.feed.usecase

import feed.repository.FeedRepository

/**
 * Only holds the repository reference for its users.
 */
class FeedRepositoryHolder(val repository: FeedRepository) {
    /** Blocks the user's stories in the cached feeds. */
    suspend operator fun invoke(userName: String) {
        repository.markFeedRead(userName)
    }
}
