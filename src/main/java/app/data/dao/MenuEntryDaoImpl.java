/*
 * Writes one MenuEntryEntity per call to the in-memory Room database, each in its own transaction,
 * through an insert adapter linked back to this DAO.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.MenuEntryEntity;

import androidx.room.RoomDatabase;

public final class MenuEntryDaoImpl extends MenuEntryDao {
  public final RoomDatabase database;

  public final MenuEntryInsertAdapter insertAdapter;

  public final AttributeConverters converter = AttributeConverters.INSTANCE;

  public MenuEntryDaoImpl(InMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new MenuEntryInsertAdapter(this, database);
  }

  @Override
  public void insert(final MenuEntryEntity menuEntryEntity) {
    // The check throws inside a suspending transaction; a failing adapter leaves the transaction
    // unmarked, so endTransaction rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(menuEntryEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
