/*
 * Runs DELETE FROM CategoryThemeEntity through the DAO's shared statement inside a transaction and
 * returns Unit. It is the body that CategoryThemeDaoImpl.deleteAll hands to
 * CoroutinesRoom.execute.
 */
package category.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryThemeDeleteAllCallable implements Callable {

  public final CategoryThemeDaoImpl dao;

  public CategoryThemeDeleteAllCallable(CategoryThemeDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Object call() throws Exception {
    final SharedSQLiteStatement stmt = dao.deleteStatement;
    // Acquired outside the try and released in finally, so the shared statement goes back even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = stmt.acquire();
    RoomDatabase RoomDatabase = dao.database;
    RoomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction discards the delete.
      RoomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RoomDatabase.endTransaction();
      stmt.release(_stmt);
    }
  }
}
