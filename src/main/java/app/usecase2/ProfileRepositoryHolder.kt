package app.usecase2

/**
 * Holds a TagRepository so it can be passed around as one typed value.
 */
class ProfileRepositoryHolder(
    val repository: TagRepository
) {
    /** The use case `MainNavViewModel` takes as `getDisplayedStories`. */
    suspend operator fun invoke(): List<String>? = repository.getDisplayedStories()
}
