/*
 * Handles one page of search results: converts it to the more-list shape, saves it under the
 * channel, then caches the result count for the keyword.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.cache.entity.SearchResultCountCacheEntity

internal class SearchResponseHandler(
    private val searchStore: CommentListSaver,
    private val channelId: Long,
    private val cursor: Long?,
    private val keyword: String
) : Function1<SearchPagingResponse, Unit> {
    override fun invoke(response: SearchPagingResponse) {
        val mapper = searchStore.searchPagingResponseToMoreListMapper
        val moreListResponse: MoreListResponse = mapper.map(response)
        
        // Only an explicit cursor of 0 counts as the first page; null does not.
        val isFirstPage = cursor != null && cursor == 0L
        searchStore.reviewFeedDataStore.saveMoreList(channelId, moreListResponse, isFirstPage)
        
        // The count comes from the original search response, not the converted one.
        val searchResultCount: SearchResultCountCacheEntity =
            searchStore.searchPagingMapper.toSearchResultCountCacheEntity(response)
        searchStore.searchCacheDao.save(keyword, searchResultCount)
    }
}
