package recommended.content.usecase

import app.recommended.content.ContentRepository

/**
 * Holds a ContentRepository only and declares no members of its own.
 */
class ContentUseCase(
    private val repository: ContentRepository
) {
    // PagingLoaders' loadContents: loads the next page of the tab's contents (from the start on
    // force).
    suspend fun fetch(tabId: Long, tab: String, force: Boolean) =
        repository.loadContents(tabId, tab, force)
}
