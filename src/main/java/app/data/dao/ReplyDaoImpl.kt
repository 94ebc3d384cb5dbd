/*
 * Provides blocking Room writes for reply rows in the in-memory database. Each method first
 * asserts it is not inside a suspending transaction, then wraps one write in begin,
 * mark-successful and end. A failure skips the successful mark, so the transaction rolls back.
 * Pooled statements go back to their pool in the finally block after the transaction ends.
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.cache.convert.AttributeConverters
import app.model7.CommentType
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ReplyEntryEntity

class ReplyDaoImpl(database: InMemoryDatabase) : ReplyDao() {
    /**
     * Kept as a field, though none of the shown methods read it.
     */
    @JvmField val commentTypeConverter = AttributeConverters
    val database: RoomDatabase = database
    val replyEntryInsertAdapter = ReplyEntryInsertAdapter(this, database)
    val updateReplyAttachCount = ReplyOrUserUpdateQuery(database, 0)
    val updateReplyContent = EntityUpdateQuery(database, 1)

    public override fun updateReply(replyId: Long, commentType: CommentType, text: String) {
        database.assertNotSuspendingTransaction()
        val statement = updateReplyAttachCount.acquire()
        if (text == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, text)
        }
        statement.bindLong(2, replyId)
        // Parameter order is 1 for the text, 2 for the reply id and 3 for the comment type code,
        // so the statement's SQL must use the same order.
        statement.bindLong(3, commentType.code.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            updateReplyAttachCount.release(statement)
        }
    }

    public override fun deleteReply(replyId: Long, commentType: CommentType) {
        database.assertNotSuspendingTransaction()
        val statement = updateReplyContent.acquire()
        // The constant 1 fills the first parameter, and the id and type code then follow in slots
        // 2 and 3.
        statement.bindLong(1, 1)
        statement.bindLong(2, replyId)
        statement.bindLong(3, commentType.code.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            updateReplyContent.release(statement)
        }
    }

    public override fun insert(entity: ReplyEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            replyEntryInsertAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
