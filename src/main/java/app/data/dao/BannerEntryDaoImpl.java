/*
 * Writes one BannerEntryEntity per call to the in-memory Room database through an insert adapter
 * built over that same database, so each write runs in its own transaction.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.BannerEntryEntity;

import androidx.room.RoomDatabase;

public final class BannerEntryDaoImpl implements BannerEntryDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter2 insertAdapter;

  public final AttributeConverters converter = AttributeConverters.INSTANCE;

  public BannerEntryDaoImpl(InMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter2(this, database, 0);
  }

  @Override
  public void insert(final BannerEntryEntity entryEntity) {
    // This throws if called inside a suspending transaction; if the adapter throws, endTransaction
    // runs without setTransactionSuccessful, so the write rolls back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(entryEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
