/*
 * Inserts one FollowingEntity through the DAO's insertion adapter inside a transaction and returns
 * kotlin.Unit, so the write can run wherever a Callable is expected.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.FollowingEntity;

import androidx.room.RoomDatabase;

public final class FollowingInsertCallable implements Callable {
  public final FollowingEntity entity;

  public final FollowingDaoImpl dao;

  public FollowingInsertCallable(FollowingDaoImpl dao, FollowingEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    RoomDatabase database = this.dao.database;
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    database.beginTransaction();
    try {
      this.dao.insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
