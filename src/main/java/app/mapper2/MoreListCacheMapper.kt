/*
 * Keeps only the paging state of a list response of any item type as a cache entity. The items
 * themselves are not stored.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.readLong
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.cache.entity.MoreListCacheEntity

class MoreListCacheMapper : Mapper<MoreListResponse<*>, MoreListCacheEntity> {
    override fun map(from: MoreListResponse<*>): MoreListCacheEntity {
        // total is passed through readLong instead of being copied directly.
        return MoreListCacheEntity(
            cursor = from.cursor,
            more = from.more,
            total = from.total.readLong()
        )
    }
}
