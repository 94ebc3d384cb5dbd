/*
 * Reduces a more-list response of any element type to a cache entity holding only its total,
 * converted with readLong. No other field of the response is read.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.readLong
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.cache.entity.SearchUserProductResultCountCacheEntity

class SearchUserProductResultCountMapper : Mapper<MoreListResponse<*>, SearchUserProductResultCountCacheEntity> {
    override fun map(from: MoreListResponse<*>): SearchUserProductResultCountCacheEntity {
        return SearchUserProductResultCountCacheEntity(
            from.total.readLong()
        )
    }
}
