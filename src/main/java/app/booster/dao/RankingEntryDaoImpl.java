/*
 * Room-backed RankingEntryDao that writes one BoosterRankingEntryEntity at a time through an
 * insertion adapter, each insert in its own transaction.
 */
package app.booster.dao;

import androidx.room.RoomDatabase;

import app.feed.dao.GripperAndBoosterInsertionAdapter;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;
import co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity;

public final class RankingEntryDaoImpl implements RankingEntryDao {
  public final RoomDatabase database;

  public final GripperAndBoosterInsertionAdapter insertAdapter;

  public RankingEntryDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new GripperAndBoosterInsertionAdapter(database, 1);
  }

  @Override
  public void insertRankingEntry(final BoosterRankingEntryEntity rankingEntry) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(rankingEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
