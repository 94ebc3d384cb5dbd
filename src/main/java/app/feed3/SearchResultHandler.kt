/*
 * Caches one search result page. The page is saved under the page key, the result count is
 * published for the query, and registrable keywords are published only when saveKeywords is set.
 */
package app.feed3

import app.convert.toListMapper
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.cache.entity.SearchResultCountCacheEntity

/**
 * 검색 결과 페이지와 결과 수를 캐시에 저장하고, 필요하면 등록 가능한 검색 키워드도 발행한다.
 */
class SearchResultHandler(
    private val repository: ProductRepositoryImpl,
    private val pageKey: Long,
    private val pageCursor: Long?,
    private val query: String,
    private val saveKeywords: Boolean,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        val response = value as SearchPagingResponse
        val entity = repository.moreListResponseMapper.toMoreListResponse(response)
        // Only an explicit cursor of 0 marks the head page. A null cursor counts as not head, the
        // same as any nonzero value.
        val isHead = pageCursor != null && pageCursor == 0L
        repository.productDataStore.saveMoreList(pageKey, entity, isHead)
        val searchResultCount: SearchResultCountCacheEntity =
            repository.searchPagingMapper.toSearchResultCountCacheEntity(response)
        repository.searchCacheDao.publishSearchResultCount(query, searchResultCount)
        if (saveKeywords) {
            val list = repository.searchRegistrableKeywordMapper
                .toListMapper()
                .map(response.keywordList ?: listOf())
            repository.searchCacheDao.publish(query, list)
        }
    }
}
