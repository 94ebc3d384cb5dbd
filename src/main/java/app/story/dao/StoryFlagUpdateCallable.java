/*
 * Binds the follow flag and a user id into the DAO's pooled __preparedStmtOfMarkFollowed and runs
 * it in a transaction. The statement goes back to the pool in finally.
 */
package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Sets the follow flag for one user id; the flag is always true from this constructor.
 */
public final class StoryFlagUpdateCallable implements Callable {
  public final String userId;
  public final boolean isFollow;
  public final StoryDaoImpl dao;

  public StoryFlagUpdateCallable(StoryDaoImpl storyDao, String userId) {
    this.dao = storyDao;
    this.isFollow = true;
    this.userId = userId;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfMarkFollowed.acquire();
    // Placeholder 1 takes the flag as 1 or 0. Since isFollow is set only in the constructor, this
    // always binds 1.
    acquire.bindLong(1, this.isFollow ? 1L : 0L);
    String userId = this.userId;
    // A null userId is bound as SQL NULL at placeholder 2, so an equality match on it finds no
    // row.
    if (userId == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, userId);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      // Release follows endTransaction, so the pooled statement returns even when the update
      // throws.
      storyDao.__preparedStmtOfMarkFollowed.release(acquire);
    }
  }
}
