/*
 * Runs a prepared Room query on the database of one of three DAOs, chosen by kind, and turns at
 * most the first row into an entity. Kind 0 builds a content tag, kind 1 a gripper ranking, and
 * any other kind a product exhibition. Each branch returns null when the cursor is empty and
 * closes the cursor in a finally block. Kinds 0 and the fallback find columns by name. Kind 1
 * reads fixed positions 0 to 3, so its SELECT must list those columns in that order. JSON list
 * columns are decoded with GripGson, and finalize hands the query back with release.
 */
package app.data.dao

import app.json.GripGson
import kotlin.collections.toList
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable
import show.grip.data.api.responses.ranking.GripperEntryResponse
import show.grip.data.database.entities.ContentSubTagAttribute
import show.grip.data.database.entities.ContentTagEntity
import show.grip.data.database.entities.GripperRankingEntity
import show.grip.data.database.entities.ProductExhibitionEntity

/**
 * source must be the DAO type that matches kind, or the cast in call throws ClassCastException.
 */
class ProductExhibitionQueryCallable(val source: Any, val statement: androidx.room.RoomSQLiteQuery, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val cursor = query(
                    (source as ContentTagDaoImpl).__db,
                    statement,
                    false
                )
                try {
                    // Room's getColumnIndexOrThrow throws IllegalArgumentException when the query
                    // result lacks the named column.
                    val tagSeqIndex = getColumnIndexOrThrow(cursor, "tagSeq")
                    val tagNameIndex = getColumnIndexOrThrow(cursor, "tagName")
                    val schemeIndex = getColumnIndexOrThrow(cursor, "scheme")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    val imageWidthIndex = getColumnIndexOrThrow(cursor, "imageWidth")
                    val imageHeightIndex = getColumnIndexOrThrow(cursor, "imageHeight")
                    val childrenIndex = getColumnIndexOrThrow(cursor, "children")
                    // Only the first row is read, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        val tagSeq = cursor.getLong(tagSeqIndex)
                        val tagName = if (cursor.isNull(tagNameIndex)) null else cursor.getString(
                            tagNameIndex
                        )
                        val scheme = if (cursor.isNull(schemeIndex)) null else cursor.getString(
                            schemeIndex
                        )
                        val imageUrl = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(
                            imageUrlIndex
                        )
                        // Each column is checked for NULL first, because cursor.getInt would
                        // return 0 for NULL and hide the missing value.
                        val imageWidth = if (cursor.isNull(imageWidthIndex)) null else cursor.getInt(
                            imageWidthIndex
                        )
                        val imageHeight = if (cursor.isNull(imageHeightIndex)) null else cursor.getInt(
                            imageHeightIndex
                        )
                        val childrenJson = if (cursor.isNull(childrenIndex)) null else cursor.getString(
                                childrenIndex
                            )
                        // The JSON array is parsed into an array and then a list. A stored "[]"
                        // gives an empty list and passes the check below. Only a NULL column
                        // reaches the exception.
                        val children = if (childrenJson != null) {
                            val attributes =
                                GripGson.gson.fromJson(
                                        childrenJson,
                                        Array<ContentSubTagAttribute>::class.java
                                    ).toList()
                            attributes
                        } else null
                        if (children == null) {
                            throw IllegalStateException("Expected non-null " + "java.util.List<show.grip.data.database.entities.ContentSubTagAttribute>" + ", but it was null.")
                        }
                        // A NULL tagName makes the !! throw NullPointerException instead of
                        // producing an entity.
                        ContentTagEntity(tagSeq, tagName!!, scheme, imageUrl, imageWidth, imageHeight, children)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            1 -> {
                val cursor = query(
                    (source as GripperRankingRoomDao).__db,
                    statement,
                    false
                )
                try {
                    if (cursor.moveToFirst()) {
                        // Positional reads: 0 is the id, 1 and 2 are texts, and 3 is the JSON
                        // entry list.
                        val rankingId = cursor.getLong(0)
                        val firstText = if (cursor.isNull(1)) null else cursor.getString(1)
                        val secondText = if (cursor.isNull(2)) null else cursor.getString(2)
                        val entriesJson = if (cursor.isNull(3)) null else cursor
                            .getString(3)
                        val entries = if (entriesJson != null) {
                            val responses =
                                GripGson.gson.fromJson(
                                        entriesJson,
                                        Array<GripperEntryResponse>::class.java
                                    ).toList()
                            responses
                        } else null
                        // A NULL entries column is rejected, but an empty JSON array is accepted.
                        if (entries == null) {
                            throw IllegalStateException("Expected non-null " + "java.util.List<show.grip.data.api.responses.ranking.GripperEntryResponse>" + ", but it was null.")
                        }
                        // firstText must be non-null or the !! throws.
                        GripperRankingEntity(rankingId, firstText!!, secondText, entries)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val cursor = query(
                    (source as ProductExhibitionDaoImpl).database,
                    statement,
                    false
                )
                try {
                    val exhibitionSeqIndex = getColumnIndexOrThrow(cursor, "exhibitionSeq")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
                    val imageWidthIndex = getColumnIndexOrThrow(cursor, "imageWidth")
                    val imageHeightIndex = getColumnIndexOrThrow(cursor, "imageHeight")
                    // An empty result returns null, which the caller receives as no exhibition.
                    if (cursor.moveToFirst()) {
                        val exhibitionSeq = cursor.getLong(exhibitionSeqIndex)
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(
                            titleIndex
                        )
                        val imageUrl = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(
                            imageUrlIndex
                        )
                        val imageWidth = if (cursor.isNull(imageWidthIndex)) null else cursor.getInt(
                            imageWidthIndex
                        )
                        ProductExhibitionEntity(
                            exhibitionSeq,
                            title!!,
                            imageUrl,
                            imageWidth,
                            if (cursor.isNull(imageHeightIndex)) null else cursor.getInt(
                                imageHeightIndex
                            )
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
        }
    }
    /**
     * Releases the query only once the callable is collected, so the same callable can be run more
     * than once while it is still referenced. All three kinds release the same way.
     */
    protected fun finalize() {
        when (kind) {
            0 -> statement.release()
            1 -> statement.release()
            else -> statement.release()
        }
    }
}
