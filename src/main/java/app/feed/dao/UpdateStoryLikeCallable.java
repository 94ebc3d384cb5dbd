/*
 * Sets the like flag and like count for one story entry as a single Room write. call binds the
 * three values to the DAO's shared clearStatement, runs it inside a transaction, and hands the
 * statement back to the DAO afterwards.
 */
package app.feed.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStoryLikeCallable implements Callable<Unit> {
    public final StoryEntryDao2 database;
    public final boolean isLike;
    public final int likeCount;
    public final String storyEntryId;

    public UpdateStoryLikeCallable(StoryEntryDao2 storyEntryDao2, boolean isLike, int likeCount, String storyEntryId) {
        this.database = storyEntryDao2;
        this.isLike = isLike;
        this.likeCount = likeCount;
        this.storyEntryId = storyEntryId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        SharedSQLiteStatement sharedStatement = this.database.clearStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binds the flag as 1 or 0, then the count, then the id; a null id is bound as SQL NULL.
        statement.bindLong(1, this.isLike ? 1L : 0L);
        statement.bindLong(2, this.likeCount);
        String str = this.storyEntryId;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        RoomDatabase roomDatabase = this.database.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back. The statement is released on every path, so the shared statement can be
        // acquired again.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
