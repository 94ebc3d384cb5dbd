package app.usecase2

import app.model7.DisplayedFeedDomain

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class ScreenRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `sendFeedStatistics`. */
    suspend operator fun invoke(feeds: List<DisplayedFeedDomain>) = repository.sendFeedStatistics(feeds)
}
