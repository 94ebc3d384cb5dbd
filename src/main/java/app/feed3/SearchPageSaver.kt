/*
 * Saves one search page response in two places: mapped to a more-list in the content data store
 * under requestedAt, and as a result-count entry in the search cache under query.
 */
package app.feed3

import show.grip.data.api.responses.SearchPagingResponse

class SearchPageSaver(
    private val repository: ContentRepositoryImpl,
    private val requestedAt: Long,
    private val offset: Long?,
    private val query: String
) : (SearchPagingResponse) -> Unit {

    override fun invoke(input: SearchPagingResponse) {
        val moreListResponse = repository.moreListMapper.toMoreListResponse(input)
        // A null offset counts as a later page, not the first one.
        val isInitialFetch = offset == 0L && offset != null
        repository.contentDataStore.saveMoreList(requestedAt, moreListResponse, isInitialFetch)

        val searchCacheEntity = repository.searchPagingMapper.toSearchResultCountCacheEntity(input)
        repository.searchCacheDao.save(query, searchCacheEntity)
    }
}
