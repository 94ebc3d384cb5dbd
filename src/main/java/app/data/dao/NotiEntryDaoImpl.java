/*
 * Stores one NotiEntryEntity in the in-memory Room database by running the insert adapter inside a
 * transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.NotiEntryEntity;

public final class NotiEntryDaoImpl implements NotiEntryHandler {
  public final RoomDatabase __db;

  public final NotiEntryInsertAdapter insertAdapter;

  public final AttributeConverters converters = AttributeConverters.INSTANCE;

  public NotiEntryDaoImpl(InMemoryDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new NotiEntryInsertAdapter(this, __db);
  }

  @Override
  public void onNotiEntry(NotiEntryEntity entity) {
    // Checked before beginTransaction; the finally block ends the transaction on every path and
    // commits only when insert returned normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
