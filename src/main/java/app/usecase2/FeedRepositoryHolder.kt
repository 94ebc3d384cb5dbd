package app.usecase2

import kotlinx.coroutines.flow.Flow

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class FeedRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `getDisplayedStoriesWithBuffer`. */
    operator fun invoke(bufferCount: Int): Flow<List<String>> = repository.getDisplayedStoriesWithBuffer(bufferCount)
}
