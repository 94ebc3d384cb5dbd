/*
 * Deletes by story id through the DAO's pooled __preparedStmtOfDeleteStory. The statement is
 * bound, run inside a transaction, and returned to its pool afterwards.
 */
package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StoryDeleteCallable implements Callable {
  public final String id;
  public final StoryDaoImpl dao;

  public StoryDeleteCallable(StoryDaoImpl storyDao, String storyId) {
    this.dao = storyDao;
    this.id = storyId;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfDeleteStory.acquire();
    String storyId = this.id;
    // A null id is bound as SQL NULL, so an equality test against it matches no row.
    if (storyId == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, storyId);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      // Release comes after endTransaction in finally, so the statement returns to the pool on
      // success and on failure.
      storyDao.__preparedStmtOfDeleteStory.release(acquire);
    }
  }
}
