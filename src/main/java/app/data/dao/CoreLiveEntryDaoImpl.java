/*
 * Writes one CoreLiveEntryEntity per call to the in-memory Room database, each in its own
 * transaction, through an insert adapter that holds a reference back to this DAO.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CoreLiveEntryEntity;

import androidx.room.RoomDatabase;

public final class CoreLiveEntryDaoImpl extends CoreLiveEntryDao {
  public final RoomDatabase database;

  public final CoreLiveEntryInsertAdapter insertAdapter;

  public final AttributeConverters converter = AttributeConverters.INSTANCE;

  public CoreLiveEntryDaoImpl(InMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new CoreLiveEntryInsertAdapter(this, database);
  }

  @Override
  public void insert(final CoreLiveEntryEntity coreLiveEntryEntity) {
    // This throws if called inside a suspending transaction; an exception from the adapter skips
    // setTransactionSuccessful, so endTransaction in the finally block rolls the write back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(coreLiveEntryEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
