/*
 * Stores the paging state of a list response as a row keyed by entryListId, which is the parent
 * id. The row holds the cursor, more, timestamp and total, and the list items are not part of it.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.MoreListEntity

class MoreListEntityMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a wrong argument type throws at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as MoreListResponse<*>
        return MoreListEntity(
            entryListId = (parentId as Number).toLong(),
            cursor = response.cursor,
            more = response.more,
            timestamp = response.timestamp,
            total = response.total
        )
    }
}
