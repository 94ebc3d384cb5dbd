/*
 * Binds a FollowingEntity to an INSERT OR REPLACE statement for the FollowingEntity table:
 * parameter 1 gets the user id, or NULL when absent, and parameter 2 gets livePush as 1 or 0.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.database.entities.FollowingEntity;

public final class FollowingInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      FollowingEntity following = (FollowingEntity)value;
      if(following.getUserId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, following.getUserId());
      }

      long livePush;
      if(following.getLivePush()) {
         livePush = 1L;
      } else {
         livePush = 0L;
      }

      statement.bindLong(2, livePush);
   }

   @Override
   public final String createQuery() {
      // Placeholder order must match bind, with followingUserId first and livePush second; a row
      // with a conflicting key is replaced instead of raising an error.
      return "INSERT OR REPLACE INTO `FollowingEntity` (`followingUserId`,`livePush`) VALUES (?,?)";
   }

   public FollowingInsertAdapter(RoomDatabase database, int classId) {
      super(database);
   }
}
