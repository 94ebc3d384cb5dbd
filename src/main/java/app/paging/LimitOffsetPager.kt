/*
 * Loads one page for limit/offset paging by wrapping the source SQL in a LIMIT/OFFSET subquery.
 * loadPage turns the params key into an offset and a row limit, runs the paged query and converts
 * the cursor. It then derives the neighbouring page keys from the row count and totalCount.
 */
package app.paging

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import paging.EntryRelationLoaderBase

object LimitOffsetPager {
    @JvmField
    val pagingFactory = EntryRelationLoaderBase.LoadResult.Factory<Any, Any>()

    @JvmStatic
    fun loadPage(
        params: EntryRelationLoaderBase.Params<Any>,
        sourceQuery: RoomSQLiteQuery,
        db: ShortsDatabase,
        totalCount: Int,
        convertRows: (Cursor) -> List<Any>
    ): EntryRelationLoaderBase.LoadResult.Page<Int, Any> {
        // A null key starts at row 0. A key that is not an Int makes this cast throw.
        var offset = (params.key as Int?) ?: 0
        val prepend = params is EntryRelationLoaderBase.Params.Prepend
        val pageSize = params.pageSize
        // Near the start a prepend only reads the rows before the current offset
        val limit = if (prepend && offset < pageSize) offset else pageSize
        if (prepend) {
            // With pageSize 20, key 15 reads rows 0–14 (limit 15, offset 0), while key 50 reads
            // rows 30–49.
            offset = if (offset < pageSize) 0 else offset - pageSize
        } else if (params is EntryRelationLoaderBase.Params.Initial) {
            // keep offset
        } else if (params is EntryRelationLoaderBase.Params.Append) {
            // An offset past the end falls back to the last page
            if (offset >= totalCount) {
                offset = Math.max(0, totalCount - pageSize)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }

        val pagedQueryString = "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset"
        val pagedQuery = RoomSQLiteQuery.a_2.a(sourceQuery.argCount, pagedQueryString)
        pagedQuery.copyArgumentsFrom(sourceQuery)

        val cursor = db.query(pagedQuery, null)
        // The finally block closes the cursor and releases the paged query even when convertRows
        // throws.
        val data = try {
            convertRows(cursor)
        } finally {
            cursor.close()
            pagedQuery.release()
        }

        val endOffset = offset + data.size
        // With totalCount 45, pageSize 20 and offset 40, 5 rows come back and endOffset reaches
        // 45, so the next key is null and the previous key is 40.
        val nextPageOffset = if (data.isEmpty() || data.size < limit || endOffset >= totalCount) null else endOffset
        // The previous key is this page's start offset, and a prepend with that key then steps
        // back by pageSize.
        val prevPageOffset = if (offset <= 0 || data.isEmpty()) null else offset
        return EntryRelationLoaderBase.LoadResult.Page(
            data,
            prevPageOffset,
            nextPageOffset,
            offset,
            Math.max(0, totalCount - endOffset)
        )
    }
}
