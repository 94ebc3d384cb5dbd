package app.usecase2

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class ChatRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `sendStoryStatistics`. */
    suspend operator fun invoke(storyIds: List<String>) = repository.sendStoryStatistics(storyIds)
}
