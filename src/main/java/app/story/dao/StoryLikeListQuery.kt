/*
 * Reads at most one StoryLikeListEntity for a prepared query. The first cursor row supplies the
 * entry list id and count, and its JSON list column is parsed with the DAO's Gson into
 * StoryLikeAttribute objects. The cursor is closed and the query released in finally, so each
 * instance can be called only once.
 */
package app.story.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import co.dalleno.story.data.source.local.database.model.like.StoryLikeAttribute
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity
import java.util.concurrent.Callable

class StoryLikeListQuery(
    val dao: StoryLikeListDaoImpl,
    val query: RoomSQLiteQuery
) : Callable<StoryLikeListEntity?> {

    override fun call(): StoryLikeListEntity? {
        val db = dao.database
        // Passing false for maybeCopy lets Room return the cursor without copying it into memory
        // first.
        val cursor = query(db, query, false)
        return try {
            // The column lookups throw if a column is missing, even when the result has no rows.
            val idIdx = getColumnIndexOrThrow(cursor, "entryListId")
            val cntIdx = getColumnIndexOrThrow(cursor, "linkCount")
            val listIdx = getColumnIndexOrThrow(cursor, "list")

            // Only the first row is read. An empty result yields null.
            if (cursor.moveToFirst()) {
                val entryListId = cursor.getLong(idIdx)
                val count = cursor.getInt(cntIdx)
                // The "list" column holds the likes as a JSON array.
                val jsonStr = if (cursor.isNull(listIdx)) null else cursor.getString(listIdx)
                val arr = dao.converters.gson.fromJson<Array<StoryLikeAttribute>>(jsonStr, Array<StoryLikeAttribute>::class.java)
                StoryLikeListEntity(entryListId, count, arr.toList())
            } else {
                null
            }
        } finally {
            cursor.close()
            // After release the query returns to Room's shared pool and must not be used again.
            query.release()
        }
    }
}
