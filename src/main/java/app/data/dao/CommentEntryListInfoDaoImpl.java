/*
 * Reads and writes the per-entry-list comment count record through Room. The write methods run
 * synchronously on the caller's thread, each inside its own transaction. observeInfo returns a
 * Flow that re-runs a single-row lookup through HeaderView2 whenever CommentEntryListInfoEntity
 * changes. The constructor builds the insert adapter and the shared statements once, and every
 * call reuses them.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CommentEntryListInfoEntity;

import splash.data.local.SplashDeleteStatements;

public final class CommentEntryListInfoDaoImpl implements CommentEntryListInfoDao {
    public final RoomDatabase database;
    public final CommentAndMoreListInsertAdapter insertAdapter;
    public final CommentCountUpdateStatement updateStatement;
    public final CommentCountOrReviewLikeStatement commentCountStatement;

    public CommentEntryListInfoDaoImpl(InMemoryDatabase database) {
        this.database = database;
        insertAdapter = new CommentAndMoreListInsertAdapter(database, 0);
        updateStatement = new CommentCountUpdateStatement(database, 0);
        new SplashDeleteStatements(database, 1);
        commentCountStatement = new CommentCountOrReviewLikeStatement(database, 0);
    }

    @Override
    public final Flow observeInfo(long entryListId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The SQL has one placeholder, so the pooled query is acquired with an argument count of 1
        // and bound at index 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM CommentEntryListInfoEntity WHERE entryListId =?", 1);
        statement.bindLong(1, entryListId);
        String[] tableNames = {"CommentEntryListInfoEntity"};
        HeaderView2 callable = new HeaderView2(this, statement);
        // false means the flow does not wrap each run in a transaction. Room re-invokes the
        // callable and emits its result whenever the listed table is written.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    @Override
    public final void update(long entryListId, long value) {
        RoomDatabase database = this.database;
        // Room throws here if a suspending transaction is active, because this blocking path must
        // not run inside it.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.updateStatement;
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        // The binding order is value at 1, then entryListId at 2. It must match the placeholder
        // order of the SQL that the shared statement supplies.
        sqliteStatement.bindLong(1, value);
        sqliteStatement.bindLong(2, entryListId);
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // update back.
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing in finally returns the shared statement even on failure. Otherwise later
            // acquire calls could not reuse it.
            statement.release(sqliteStatement);
        }
    }

    @Override
    public final void insert(CommentEntryListInfoEntity entity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert adapter runs inside this transaction. The change is committed only if
            // insert returns normally.
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateCommentCount(long entryListId, long commentCount) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.commentCountStatement;
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        // Binds commentCount at 1 and entryListId at 2, following the SET-then-WHERE order of
        // statement 0's SQL.
        sqliteStatement.bindLong(1, commentCount);
        sqliteStatement.bindLong(2, entryListId);
        database.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(sqliteStatement);
        }
    }
}
