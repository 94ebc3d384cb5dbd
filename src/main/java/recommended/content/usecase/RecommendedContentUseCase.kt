package recommended.content.usecase

import app.recommended.content.ContentRepository

/**
 * Holds a ContentRepository only and declares no members of its own.
 */
class RecommendedContentUseCase(
    private val repository: ContentRepository
) {
    // PagingLoaders' loadPopularContents: loads the next page of the popular contents (from the
    // start on force).
    suspend fun fetch(tab: String, force: Boolean) = repository.loadPopularContents(tab, force)
}
