package category.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Statement for deleting all the elements of a table.
 *
 */
public final class CategoryLiveDeleteAllStatement extends SharedSQLiteStatement {

  public CategoryLiveDeleteAllStatement(RoomDatabase RoomDatabase) {
    super(RoomDatabase);
  }

  /**
   * Statement for deleting all the elements of a table.
   *
   * @return the statement
   */
  @Override
  public String createQuery() {
    // This deletes every row with no filter, so callers must reinsert whatever should remain.
    return "DELETE FROM CategoryLiveEntity";
  }
}
