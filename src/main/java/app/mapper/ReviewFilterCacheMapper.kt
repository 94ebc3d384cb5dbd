/*
 * Rebuilds a ReviewFilter from its cached entity by copying the filter name and the filter type.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.ReviewFilterCacheEntity
import show.grip.domain.model.ReviewFilter

class ReviewFilterCacheMapper : Mapper<ReviewFilterCacheEntity, ReviewFilter> {
    override fun map(from: ReviewFilterCacheEntity): ReviewFilter {
        return ReviewFilter(from.filterName, from.filterType)
    }
}
