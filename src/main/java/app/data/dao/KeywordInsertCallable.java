/*
 * Wraps one keyword insert as a Callable that does nothing until call() runs. Each call opens,
 * commits and closes its own transaction on the DAO's database.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.KeywordEntity;

/**
 * Inserts one keyword through KeywordDaoImpl's insertion adapter inside its own transaction.
 */
public final class KeywordInsertCallable implements Callable {
  public final KeywordDaoImpl dao;
  public final KeywordEntity keyword;

  public KeywordInsertCallable(KeywordDaoImpl dao, KeywordEntity keyword) {
    this.dao = dao;
    this.keyword = keyword;
  }

  @Override
  public final Object call() {
    RoomDatabase db = dao.__db;
    db.beginTransaction();
    try {
      dao.__insertionAdapterOfKeywordEntity.insert(keyword);
      db.setTransactionSuccessful();
      return null;
    } finally {
      // If the insert throws before setTransactionSuccessful, endTransaction rolls the insert
      // back.
      db.endTransaction();
    }
  }
}
