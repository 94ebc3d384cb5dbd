package app.feed.usecase

import feed.repository.FeedRepository

/**
 * Only holds the repository reference for its users.
 */
class FeedRepositoryHolder(val repository: FeedRepository)
