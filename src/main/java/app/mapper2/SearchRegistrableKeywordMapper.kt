/*
 * Copies a search keyword and its registrable value from the response into a
 * SearchRegistrableKeywordCacheEntity, one field each and in the same order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.SearchRegistrableKeywordResponse
import show.grip.data.cache.entity.SearchRegistrableKeywordCacheEntity

class SearchRegistrableKeywordMapper : Mapper<SearchRegistrableKeywordResponse, SearchRegistrableKeywordCacheEntity> {
    override fun map(from: SearchRegistrableKeywordResponse): SearchRegistrableKeywordCacheEntity {
        return SearchRegistrableKeywordCacheEntity(
            from.keyword,
            from.registrable
        )
    }
}
