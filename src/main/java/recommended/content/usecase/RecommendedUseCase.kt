/*
 * Exposes a content's recommend tabs as domain lists, starts their loading and reads the selected
 * tab sequence, all through one repository.
 */
package recommended.content.usecase

import app.recommended.content.ContentRepository
import kotlinx.coroutines.flow.Flow
import recommend.domain.RecommendedContentTabDomain

class RecommendedUseCase(
    private val repository: ContentRepository
) {
    // PagingLoaders' loadHome: the content's recommend tabs, their loading and the selected tab.
    fun getTabs(contentId: String): Flow<List<RecommendedContentTabDomain>> =
        GetTabsFlow(repository.observeEntries(contentId))

    /**
     * Delegates straight to the repository, with the caller choosing the tab sequence.
     */
    suspend fun loadTabs(contentId: String, tabSeq: Long) = repository.loadTabs(contentId, tabSeq)

    fun getSelectedTabSeq(contentId: String): Flow<Long> = repository.getContentFlow(contentId)
}
