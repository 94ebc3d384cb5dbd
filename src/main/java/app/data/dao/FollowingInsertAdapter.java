package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import f4.f_2;
import show.grip.data.database.entities.FollowingEntity;

/**
 * Insert adapter for FollowingEntity. Bind index 1 is the followed user id and index 2 is the
 * livePush flag, matching the column order in b.
 */
public final class FollowingInsertAdapter extends k_2 {
   @Override
   public final void d(f_2 statement, Object value) {
      FollowingEntity following = (FollowingEntity)value;
      // A null user id binds as SQL NULL.
      if(following.getUserId() == null) {
         statement.C0(1);
      } else {
         statement.h0(1, following.getUserId());
      }

      long livePush;
      if(following.getLivePush()) {
         livePush = 1L;
      } else {
         livePush = 0L;
      }

      // The livePush flag is stored as 1 or 0 because SQLite has no boolean type.
      statement.r0(2, livePush);
   }

   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `FollowingEntity` (`followingUserId`,`livePush`) VALUES (?,?)";
   }

   public FollowingInsertAdapter(RoomDatabase database, int classId) {
      super(database, classId);
   }
}
