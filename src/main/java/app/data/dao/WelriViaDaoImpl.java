/*
 * Writes one WelriViaEntryEntity per call to the in-memory Room database through an insert adapter
 * built on that same database, each write in its own transaction.
 */
package app.data.dao;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.WelriViaEntryEntity;

import androidx.room.RoomDatabase;

public final class WelriViaDaoImpl implements WelriViaDao {
  public final RoomDatabase database;

  public final WelriViaInsertAdapter insertAdapter;

  public WelriViaDaoImpl(InMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new WelriViaInsertAdapter(database, 1);
  }

  @Override
  public void insert(final WelriViaEntryEntity welriViaEntryEntity) {
    // This throws inside a suspending transaction; if the adapter throws, endTransaction runs
    // without success being set, so the row is not kept.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(welriViaEntryEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
