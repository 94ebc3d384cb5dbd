/*
 * Runs one pooled update statement that sets the follow flag to true for a given cursor value,
 * inside a transaction on the DAO's database.
 */
package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class MoreListFollowUpdateCallable implements Callable {
  public final MoreListDaoImpl dao;
  public final long cursor;
  public final boolean isFollow;

  public MoreListFollowUpdateCallable(MoreListDaoImpl moreListDaoImpl, long j) {
    this.dao = moreListDaoImpl;
    // isFollow is fixed to true here, so this callable can only set the flag and never clear it.
    this.isFollow = true;
    this.cursor = j;
  }

  @Override
  public final Object call() throws Exception {
    MoreListDaoImpl moreListDaoImpl = this.dao;
    SupportSQLiteStatement acquire = moreListDaoImpl.updateAdapter.acquire();
    acquire.bindLong(1, this.isFollow ? 1 : 0);
    acquire.bindLong(2, this.cursor);
    RoomDatabase roomDatabase = moreListDaoImpl.database;
    roomDatabase.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The statement goes back to updateAdapter's pool in finally, after the transaction ends,
      // even when executeUpdateDelete throws.
      roomDatabase.endTransaction();
      moreListDaoImpl.updateAdapter.release(acquire);
    }
  }
}
