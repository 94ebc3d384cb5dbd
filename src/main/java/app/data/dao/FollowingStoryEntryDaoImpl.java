/*
 * Stores one FollowingStoryEntryEntity in the in-memory Room database through the INSERT OR
 * REPLACE adapter, inside a transaction so a failed write is rolled back.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.FollowingStoryEntryEntity;

public final class FollowingStoryEntryDaoImpl implements FollowingStoryEntryHandler {
  public final RoomDatabase __db;

  public final FollowingStoryEntryUpsertAdapter insertAdapter;

  public final AttributeConverters converters = AttributeConverters.INSTANCE;

  public FollowingStoryEntryDaoImpl(InMemoryDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new FollowingStoryEntryUpsertAdapter(this, __db);
    new FollowingStoryEntryInsertAdapter(this, __db);
  }

  @Override
  public void onFollowingStoryEntry(FollowingStoryEntryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, so writing an entity whose key is already present replaces that
      // row instead of failing.
      insertAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
