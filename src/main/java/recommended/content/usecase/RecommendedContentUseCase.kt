package recommended.content.usecase

import app.recommended.content.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import recommend.domain.RecommendedContentDomain
import recommended.content.RecommendedContentData

/**
 * Loads and observes the popular contents of a tab on a ContentRepository.
 */
class RecommendedContentUseCase(
    private val repository: ContentRepository
) {
    // PagingLoaders' loadPopularContents: loads the next page of the popular contents (from the
    // start on force).
    suspend fun fetch(tab: String, force: Boolean) = repository.loadPopularContents(tab, force)

    // The popular contents fetch stored for the tab, as the popular list's items.
    fun observe(tab: String): Flow<List<RecommendedContentDomain>> =
        repository.observeEntryList(tab).map { contents ->
            contents.map { RecommendedContentDomain.Factory.create(RecommendedContentData.Mapper.fromEntity(it)) }
        }
}
