/*
 * Copies a cached search suggestion's six fields, the suggestion, its from value, profileUrl,
 * userId, pageUrl and sellerGradeType, into a SearchSuggestWord in the same order.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SearchSuggestWord
import show.grip.data.cache.entity.SearchSuggestCacheEntity

class SearchSuggestMapper : Mapper<SearchSuggestCacheEntity, SearchSuggestWord> {

    override fun map(model: SearchSuggestCacheEntity): SearchSuggestWord {
        val suggest = model.suggest
        val from = model.from
        val profileUrl = model.profileUrl
        val userId = model.userId
        val pageUrl = model.pageUrl
        val sellerGradeType = model.sellerGradeType
        return SearchSuggestWord(suggest, from, profileUrl, userId, pageUrl, sellerGradeType)
    }
}
