/*
 * Room-backed MoreListDao: insertMoreList writes one MoreListEntity through the insert adapter
 * inside its own transaction. observeMoreList returns a flowable whose MoreListEntityCall reads
 * the stored record for one entry list id.
 */
package app.booster.dao;

import app.data.dao.RoomFlowables;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.MultiTableInsertAdapter;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import show.grip.data.database.entities.MoreListEntity;

public final class MoreListDaoImpl implements MoreListDao {

  public final RoomDatabase database;

  public final MultiTableInsertAdapter insertAdapter;

  public MoreListDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new MultiTableInsertAdapter(database, 3);
  }

  @Override
  public void insertMoreList(final MoreListEntity moreList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(moreList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Flowable observeMoreList(final long entryListId) {
    final String _sql = "SELECT * FROM MoreListEntity WHERE entryListId = ?";
    // One placeholder for entryListId; the query is released in MoreListEntityCall's finalize, not
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryListId);
    return RoomFlowables.createFlowable(this.database, false, new String[] {"MoreListEntity"}, new MoreListEntityCall(this, _statement));
  }
}
