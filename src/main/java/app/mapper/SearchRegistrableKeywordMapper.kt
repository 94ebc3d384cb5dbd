/*
 * Copies a cached search keyword entry into the SearchRegistrableKeyword domain model.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.SearchRegistrableKeywordCacheEntity
import show.grip.domain.model.SearchRegistrableKeyword

class SearchRegistrableKeywordMapper : Mapper<SearchRegistrableKeywordCacheEntity, SearchRegistrableKeyword> {
    /**
     * The keyword and its registrable flag are passed through unchanged.
     */
    override fun map(from: SearchRegistrableKeywordCacheEntity): SearchRegistrableKeyword {
        return SearchRegistrableKeyword(
            keyword = from.keyword,
            registrable = from.registrable
        )
    }
}
