/*
 * Writes clip rows into the in-memory Room database and reads one back as a flow. insert binds
 * every ClipEntity field through the anonymous insertion adapter, inside a transaction it opens
 * itself. List fields go through AttributeConverters.serializeList and sellerPreview through the
 * shared Gson, so each becomes one text column or NULL. findByVodId prepares a one-argument query
 * and hands it to CoroutinesRoom, which runs QueryCallable again each time ClipView is
 * invalidated. Both methods use the database field, and insert is a blocking call that Room
 * rejects from inside a suspending transaction.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.cache.convert.AttributeConverters
import app.json.GripGson
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ClipEntity

/**
 * Room DAO for ClipEntity rows: an OR REPLACE insert over the 29 columns of the table, and a
 * clip looked up by id through ClipView (QueryCallable kind 0 reads the joined row).
 */
class ClipDaoImpl(
    database: InMemoryDatabase,
) : ClipDao {
    /**
     * The constructor's database viewed as a RoomDatabase, which the transaction calls and
     * CoroutinesRoom take.
     */
    val database: RoomDatabase = database

    val converters: AttributeConverters = AttributeConverters

    val insertionAdapterOfClipEntity: EntityInsertionAdapter<ClipEntity> =
        object : EntityInsertionAdapter<ClipEntity>(database) {
            // The column order here fixes the bind indexes below: index 1 is clipId and index 29
            // is saleableProductIds. OR REPLACE overwrites a row that conflicts on a key instead
            // of failing the insert.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ClipEntity` (`clipId`,`playbackUrl`,`title`,`coverUrl`,`clipUserId`,`likeCount`,`duration`,`createdAt`,`modifiedAt`,`viewCount`,`commentCount`,`published`,`punished`,`followCoupon`,`productCount`,`notice`,`noticeInformationList`,`deleted`,`punishedReason`,`width`,`height`,`highlightPlaybackUrls`,`clipActivatedProductId`,`tagList`,`categorySeqList`,`highlights`,`categoryNameList`,`sellerPreview`,`saleableProductIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Booleans bind as 1 or 0 because SQLite has no boolean type, so a published clip
            // binds 1 at index 12.
            override fun bind(statement: SupportSQLiteStatement, entity: ClipEntity) {
                statement.bindString(1, entity.clipId)
                bindNullable(statement, 2, entity.playbackUrl)
                statement.bindString(3, entity.title)
                statement.bindString(4, entity.coverUrl)
                // The entity's userId fills the clipUserId column.
                statement.bindString(5, entity.userId)
                statement.bindLong(6, entity.likeCount)
                statement.bindLong(7, entity.duration)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.modifiedAt)
                statement.bindLong(10, entity.viewCount)
                statement.bindLong(11, entity.commentCount)
                statement.bindLong(12, if (entity.published) 1L else 0L)
                statement.bindLong(13, if (entity.punished) 1L else 0L)
                statement.bindLong(14, if (entity.followCoupon) 1L else 0L)
                statement.bindLong(15, entity.productCount)
                bindNullable(statement, 16, entity.notice)
                // serializeList turns each list into one string, and a null result is stored as
                // NULL through bindNullable.
                bindNullable(statement, 17, AttributeConverters.serializeList(entity.noticeInformationList))
                statement.bindLong(18, if (entity.deleted) 1L else 0L)
                bindNullable(statement, 19, entity.punishedReason)
                // width and height are widened with toLong because bindLong takes a Long.
                statement.bindLong(20, entity.width.toLong())
                statement.bindLong(21, entity.height.toLong())
                bindNullable(statement, 22, AttributeConverters.serializeList(entity.highlightPlaybackUrls))
                bindNullable(statement, 23, entity.activatedProductId)
                bindNullable(statement, 24, AttributeConverters.serializeList(entity.tagList))
                bindNullable(statement, 25, AttributeConverters.serializeList(entity.categorySeqList))
                bindNullable(statement, 26, AttributeConverters.serializeList(entity.highlights))
                bindNullable(statement, 27, AttributeConverters.serializeList(entity.categoryNameList))
                // Read back with the shared Gson as one JSON object (QueryCallable kind 0).
                bindNullable(statement, 28, entity.sellerPreview?.let { GripGson.gson.toJson(it) })
                bindNullable(statement, 29, AttributeConverters.serializeList(entity.saleableProductIds))
            }

            // Binds SQL NULL for a null value, since bindString takes only non-null text.
            private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
                if (value == null) statement.bindNull(index) else statement.bindString(index, value)
            }
        }

    override fun insert(entity: ClipEntity) {
        // Room rejects this blocking write when it is called from within a suspending transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfClipEntity.insert(entity)
            // The insert is marked successful only after it returns. If it throws, endTransaction
            // in the finally block rolls it back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun findByVodId(vodId: String): Flow<*> {
        // The acquired query has room for one argument. LIMIT 1 keeps the flow to at most one row
        // for vodId, even if the view holds several.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ClipView WHERE clipId = ? LIMIT 1", 1)
        _statement.bindString(1, vodId)
        // With false, the callable runs without a wrapping transaction. Naming ClipView means any
        // write that invalidates the view runs QueryCallable again and emits a new result.
        return CoroutinesRoom.createFlow(database, false, arrayOf("ClipView"), QueryCallable(this, _statement, 0))
    }
}
