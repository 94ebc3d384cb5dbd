/*
 * Binds a KeywordEntity into Room's insertion statement. The four placeholders take keywordSeq,
 * keywordName, lastUpdated and keywordIndex in that order, and a row that conflicts on a key is
 * replaced instead of failing.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import show.grip.data.database.entities.KeywordEntity;

/**
 * Binds KeywordEntity into an INSERT OR REPLACE keyed on keywordSeq.
 */
public final class KeywordProductTagShortsInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public final int kind;

  public KeywordProductTagShortsInsertAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `KeywordEntity` (`keywordSeq`,`keywordName`,`lastUpdated`,`keywordIndex`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    KeywordEntity value = (KeywordEntity) o;
    stmt.bindLong(1, value.getKeywordSeq());
    // A null keywordName is stored as SQL NULL, since bindString accepts only non-null text.
    if (value.getKeywordName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getKeywordName());
    }
    stmt.bindLong(3, value.getLastUpdated());
    stmt.bindLong(4, value.getKeywordIndex());
  }
}
