package app.booster.dao;

import androidx.room.F_2;
import androidx.room.t_2;
import androidx.room.x_2;

import app.data.dao.MultiTableInsertAdapter;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import show.grip.data.database.entities.MoreListEntity;

public final class MoreListDaoImpl implements MoreListDao {

  public final t_2 database;

  public final MultiTableInsertAdapter insertAdapter;

  public MoreListDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    // The adapter's write behavior is set by its base class.
    this.insertAdapter = new MultiTableInsertAdapter(database, 3);
  }

  @Override
  public void insertMoreList(final MoreListEntity moreList) {
    // A blocking write, so it must not run inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.h(moreList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Vy.w_2 observeMoreList(final long entryListId) {
    final String _sql = "SELECT * FROM MoreListEntity WHERE entryListId = ?";
    final x_2 _statement = x_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.r0(_argIndex, entryListId);
    return F_2.a(this.database, false, new String[] {"MoreListEntity"}, new MoreListEntityCall(this, _statement));
  }
}
