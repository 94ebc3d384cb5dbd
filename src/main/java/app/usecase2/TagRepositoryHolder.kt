package app.usecase2

import app.model7.DisplayedFeedDomain
import kotlinx.coroutines.flow.Flow

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class TagRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `getDisplayedFeedsWithBuffer`. */
    operator fun invoke(bufferCount: Int): Flow<List<DisplayedFeedDomain>> = repository.getDisplayedFeedsWithBuffer(bufferCount)
}
