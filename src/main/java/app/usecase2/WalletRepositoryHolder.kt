package app.usecase2

import app.model7.DisplayedFeedDomain

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class WalletRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `getDisplayedFeeds`. */
    suspend operator fun invoke(): List<DisplayedFeedDomain>? = repository.getDisplayedFeeds()
}
