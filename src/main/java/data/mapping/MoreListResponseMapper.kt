/*
 * Converts a paged search response into a MoreListResponse by copying its cursor, more flag and
 * list. 0L and null fill the two remaining slots.
 */
package data.mapping

import app.convert.Mapper
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.SearchPagingResponse

class MoreListResponseMapper<T> : Mapper<SearchPagingResponse<T>, MoreListResponse<T>> {

    companion object {
        fun <T> toMoreListResponse(from: SearchPagingResponse<T>): MoreListResponse<T> {
            return MoreListResponse(
                from.cursor,
                from.more,
                0L,
                from.list,
                null
            )
        }
    }

    /**
     * map only delegates to the companion function, which can also be called without an instance.
     */
    override fun map(from: SearchPagingResponse<T>): MoreListResponse<T> = toMoreListResponse(from)
}
