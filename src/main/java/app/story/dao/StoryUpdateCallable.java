/*
 * Upserts one StoryEntity through the DAO's __storyEntryViewWrapper inside a transaction. The
 * story is inserted when new and updated on a uniqueness conflict.
 */
package app.story.dao;

import androidx.room.RoomDatabase;

import co.dalleno.story.data.source.local.database.model.StoryEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StoryUpdateCallable implements Callable {
  public final StoryEntity storyEntity;
  public final StoryDaoImpl dao;

  public StoryUpdateCallable(StoryDaoImpl storyDao, StoryEntity storyEntity) {
    this.dao = storyDao;
    this.storyEntity = storyEntity;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      // If the upsert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      storyDao.__storyEntryViewWrapper.upsert(this.storyEntity);
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
    }
  }
}
