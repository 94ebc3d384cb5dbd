/*
 * Implements ContentEntryDao on a Room database by pairing each write method with a prepared
 * statement or insertion adapter that the constructor creates once. Each write checks that it is
 * not inside a suspending transaction and binds its arguments by position. It then runs inside a
 * transaction that is marked successful only after the statement completes. A finally block ends
 * the transaction and, for shared statements, releases the statement for reuse, so an exception
 * before setTransactionSuccessful makes endTransaction roll the change back.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentEntryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

// Room generated implementation of ContentEntryDao
public final class ContentEntryDao2 extends ContentEntryDao {
    public final RoomDatabase database;

    public final ContentEntryInsertAdapter insertAdapter;

    public final ContentEntryTitleUpdateQuery updateTitleStatement;

    public final ContentEntryStatement updateStatusStatement;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public final ContentPublishQuery setFlagStatement;

    public ContentEntryDao2(final InMemoryDatabase database) {
        this.database = database;
        this.insertAdapter = new ContentEntryInsertAdapter(this, database);
        this.updateTitleStatement = new ContentEntryTitleUpdateQuery(database);
        this.updateStatusStatement = new ContentEntryStatement(database, 0);
        new CountDecrementQuery(database, 0);
        new CountIncrementQuery(database, 0);
        this.setFlagStatement = new ContentPublishQuery(database, 0);
    }

    @Override
    public void insert(final ContentEntryEntity entry) {
        // This blocking write throws if it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateEntryInfo(final String entryId, final String title, final String content) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the compiled statement for updateTitleStatement's SQL, and the finally
        // block must release it so that later calls can reuse it.
        final SupportSQLiteStatement _stmt = updateTitleStatement.acquire();
        int _argIndex = 1;
        // Parameters are bound in the order title, content, entryId, so the SQL in
        // ContentEntryTitleUpdateQuery must list its placeholders in that order.
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 3;
        if (entryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, entryId);
        }
        database.beginTransaction();
        try {
            // Returns the number of rows changed, for example 0 when no row matches entryId.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateTitleStatement.release(_stmt);
        }
    }

    @Override
    public int updateEntryName(final long entryId, final String entryName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, entryId);
        _argIndex = 2;
        // The second placeholder is always bound to the constant 1, whatever the arguments are.
        // entryId goes first and entryName third.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 3;
        if (entryName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, entryName);
        }
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateStatusStatement.release(_stmt);
        }
    }

    @Override
    public void setEntryLive(final String postResId, final boolean flag) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setFlagStatement.acquire();
        int _argIndex = 1;
        // flag is stored as 1 for true and 0 for false.
        _stmt.bindLong(_argIndex, flag ? 1 : 0);
        _argIndex = 2;
        if (postResId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postResId);
        }
        database.beginTransaction();
        try {
            // The row count is discarded, so callers can't tell whether any row matched postResId.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setFlagStatement.release(_stmt);
        }
    }
}
