/*
 * Copies a search suggestion response into a cache entity field for field: suggest, from, profile
 * url, user id, page url and seller grade, all in that positional order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.SearchSuggestResponse
import show.grip.data.cache.entity.SearchSuggestCacheEntity

class SearchSuggestMapper : Mapper<SearchSuggestResponse, SearchSuggestCacheEntity> {
    override fun map(from: SearchSuggestResponse): SearchSuggestCacheEntity {
        return SearchSuggestCacheEntity(
            from.suggest,
            from.from,
            from.profileUrl,
            from.userId,
            from.pageUrl,
            from.sellerGrade
        )
    }
}
