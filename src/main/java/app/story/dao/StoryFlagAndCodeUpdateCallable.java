package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes the liked flag and like count for the row matched by id.
 */
public final class StoryFlagAndCodeUpdateCallable implements Callable {
  public final String id;
  public final boolean isLiked;
  public final int likeCount;
  public final StoryDaoImpl dao;

  public StoryFlagAndCodeUpdateCallable(StoryDaoImpl storyDao, boolean z, int i, String str) {
    this.dao = storyDao;
    this.isLiked = z;
    this.likeCount = i;
    this.id = str;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    // Placeholders are 1 flag, 2 count, 3 id; a null id binds SQL NULL, which matches no row with
    // =.
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfConvertEntityToDto.acquire();
    acquire.bindLong(1, this.isLiked ? 1L : 0L);
    acquire.bindLong(2, this.likeCount);
    String str = this.id;
    if (str == null) {
      acquire.bindNull(3);
    } else {
      acquire.bindString(3, str);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      // Executed within a transaction; the statement is released in finally even if the write
      // throws.
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      storyDao.__preparedStmtOfConvertEntityToDto.release(acquire);
    }
  }
}
