/*
 * Copies the four cached search totals into a SearchResultCount.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SearchResultCount
import show.grip.data.cache.entity.SearchResultCountCacheEntity

class SearchResultCountMapper : Mapper<SearchResultCountCacheEntity, SearchResultCount> {

    override fun map(model: SearchResultCountCacheEntity): SearchResultCount {
        val totalUser = model.totalUser
        val totalProduct = model.totalProduct
        val totalReview = model.totalReview
        val totalContent = model.totalContent
        // The arguments go user, content, review, product, not the order the fields were read
        // above, so they must stay aligned with SearchResultCount's parameters.
        return SearchResultCount(totalUser, totalContent, totalReview, totalProduct)
    }
}
