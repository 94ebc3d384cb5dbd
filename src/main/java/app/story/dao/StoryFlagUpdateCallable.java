package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Sets the liked flag for one id; the flag is always true from this constructor.
 */
public final class StoryFlagUpdateCallable implements Callable {
  public final String id;
  public final boolean isLiked;
  public final StoryDaoImpl dao;

  public StoryFlagUpdateCallable(StoryDaoImpl storyDao, String str) {
    this.dao = storyDao;
    this.isLiked = true;
    this.id = str;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    // Placeholder 1 is the flag and 2 is the id; the statement is borrowed from a shared pool and
    // released in finally.
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfDeleteAll.acquire();
    acquire.bindLong(1, this.isLiked ? 1L : 0L);
    String str = this.id;
    // A null id is bound as SQL NULL, which an equality match never selects.
    if (str == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, str);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      storyDao.__preparedStmtOfDeleteAll.release(acquire);
    }
  }
}
