/*
 * Turns a review-filter API response into the cache entity stored for it.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.ReviewFilterResponse
import show.grip.data.cache.entity.ReviewFilterCacheEntity

class ReviewFilterMapper : Mapper<ReviewFilterResponse, ReviewFilterCacheEntity> {
    override fun map(from: ReviewFilterResponse): ReviewFilterCacheEntity {
        // The arguments are positional, so filterName and filterType must stay in the order of the
        // cache entity's constructor.
        return ReviewFilterCacheEntity(from.filterName, from.filterType)
    }
}
