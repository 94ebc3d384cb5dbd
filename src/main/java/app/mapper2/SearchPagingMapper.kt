/*
 * Extracts only the four totals for users, content, reviews and products from a search paging
 * response into a cache entity. The star projection lets one mapper serve responses of any item
 * type.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.cache.entity.SearchResultCountCacheEntity

class SearchPagingMapper : Mapper<SearchPagingResponse<*>, SearchResultCountCacheEntity> {
    override fun map(from: SearchPagingResponse<*>): SearchResultCountCacheEntity {
        return SearchResultCountCacheEntity(
            from.totalUser,
            from.totalContent,
            from.totalReview,
            from.totalProduct
        )
    }
}
