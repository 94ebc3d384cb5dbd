/*
 * Writes comment entries to the database: an insert goes through an insert adapter, and an update
 * or a delete binds an id and a comment type code into a held statement. Each call first checks it
 * is not inside a suspending transaction, then runs one write in its own transaction.
 */
package app.data.dao

import app.cache.convert.AttributeConverters
import app.model7.CommentType
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.CommentEntryEntity

class CommentEntryDaoImpl(
    private val database: InMemoryDatabase,
) : CommentEntryDao() {

    @JvmField val converters = AttributeConverters
    private val insertAdapter = CommentEntryInsertAdapter(this, database)
    private val updateStatement = ContentUpdateStatement(database, 0)
    private val deleteStatement = StoryEntryDao(database, 0)

    override fun updateCommentEntryContent(entryId: Long, commentType: CommentType, content: String?) {
        database.assertNotSuspendingTransaction()
        // The statement comes from a shared holder and goes back through release in the finally block,
        // even when the update throws.
        val stmt = updateStatement.acquire()
        // A null content is bound as SQL NULL. The binding order is content at 1, entry id at 2
        // and type code at 3.
        if (content == null) stmt.bindNull(1) else stmt.bindString(1, content)
        stmt.bindLong(2, entryId)
        stmt.bindLong(3, commentType.code.toLong())
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            // This runs only after the update returns. If the update throws, endTransaction ends
            // the transaction without committing it.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            updateStatement.release(stmt)
        }
    }

    override fun deleteCommentEntry(entryId: Long, commentType: CommentType) {
        database.assertNotSuspendingTransaction()
        val stmt = deleteStatement.acquire()
        // Position 1 always gets the constant 1, whatever the arguments. Only positions 2 and 3
        // depend on the caller.
        stmt.bindLong(1, 1)
        stmt.bindLong(2, entryId)
        stmt.bindLong(3, commentType.code.toLong())
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(stmt)
        }
    }

    override fun insertCommentEntry(entryEntity: CommentEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The insert adapter was built with this DAO and the same database, so its insert
            // joins the transaction opened above.
            insertAdapter.insert(entryEntity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
