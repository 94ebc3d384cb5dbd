/*
 * Maps one page of search results and saves it under the request id, then saves the result count
 * under the keyword.
 */
package app.feed3

import show.grip.data.api.responses.SearchPagingResponse

// Stores one page of search results and the result count for the keyword.
class SearchResultCacheAction(
    val owner: UserSearchRepositoryImpl,
    val requestId: Long,
    val offset: Long?,
    val keyword: String,
) : (SearchPagingResponse) -> Unit {
    override fun invoke(p0: SearchPagingResponse) {
        val extracted = p0
        val contentList = owner.moreListMapper.map(extracted)
        // Only an offset of exactly 0 resets the stored results. A null offset, or one such as 20,
        // appends the page instead.
        val isReset = offset != null && offset == 0L
        owner.searchResultDao.saveResult(requestId, contentList, isReset)
        val resultCount = owner.resultCountMapper.map(extracted)
        owner.resultCountCacheDao.save(keyword, resultCount)
    }
}
