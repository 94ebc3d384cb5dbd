/*
 * Stores one DiscoverEntryEntity in the in-memory Room database by running the insert adapter
 * inside a transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.DiscoverEntryEntity;

public final class DiscoverEntryDaoImpl implements DiscoverEntryHandler {
  public final RoomDatabase __db;

  public final DiscoverEntryInsertAdapter insertAdapter;

  public final AttributeConverters converters = AttributeConverters.INSTANCE;

  public DiscoverEntryDaoImpl(InMemoryDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new DiscoverEntryInsertAdapter(this, __db);
  }

  @Override
  public void onDiscoverEntry(DiscoverEntryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(entity);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
