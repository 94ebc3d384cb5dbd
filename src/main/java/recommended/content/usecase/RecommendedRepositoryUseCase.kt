package recommended.content.usecase

import app.recommended.content.ContentRepository
import kotlinx.coroutines.flow.Flow
import recommended.content.RecommendedData

/**
 * Holds a ContentRepository; PagingLoaders.loadRelated (the recommend page rows of one tab).
 */
class RecommendedRepositoryUseCase(
    private val repository: ContentRepository
) {
    // BriviZoViewModel's page rows: the tab's banners and contents as the repository stores them.
    fun getRecommended(tabId: Long): Flow<RecommendedData> = repository.getRecommended(tabId)
}
