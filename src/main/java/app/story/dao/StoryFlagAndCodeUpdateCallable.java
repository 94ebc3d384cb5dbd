/*
 * Writes a liked flag and a like count for one story id. It uses the DAO's pooled
 * __preparedStmtOfUpdateLike inside a transaction, then releases the statement.
 */
package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StoryFlagAndCodeUpdateCallable implements Callable {
  public final String id;
  public final boolean isLiked;
  public final int likeCount;
  public final StoryDaoImpl dao;

  public StoryFlagAndCodeUpdateCallable(StoryDaoImpl storyDao, boolean isLiked, int likeCount, String id) {
    this.dao = storyDao;
    this.isLiked = isLiked;
    this.likeCount = likeCount;
    this.id = id;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfUpdateLike.acquire();
    // Placeholders are 1 for the flag, 2 for the count and 3 for the id. For example, isLiked true
    // with likeCount 12 binds 1, 12 and then the id.
    acquire.bindLong(1, this.isLiked ? 1L : 0L);
    acquire.bindLong(2, this.likeCount);
    String id = this.id;
    // A null id binds SQL NULL, which matches no row under an equality test.
    if (id == null) {
      acquire.bindNull(3);
    } else {
      acquire.bindString(3, id);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      // Without setTransactionSuccessful, endTransaction in finally rolls the update back. This
      // happens whenever executeUpdateDelete throws.
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      storyDao.__preparedStmtOfUpdateLike.release(acquire);
    }
  }
}
