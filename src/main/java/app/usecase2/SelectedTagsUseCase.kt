/*
 * Offers one suspending call that hands a tag list to the repository.
 */
package app.usecase2

class SelectedTagsUseCase(
    val repository: TagRepository
) {

    suspend fun saveTags(tags: List<String>) {
        repository.removeShares(tags)
    }
}
