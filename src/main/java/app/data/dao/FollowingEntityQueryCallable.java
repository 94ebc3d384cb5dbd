/*
 * Runs a Room query and maps each row into a FollowingEntity that holds a user id and a live flag.
 * The callable keeps the pooled query it was given and can be called again; the query goes back to
 * Room's pool only when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.FollowingEntity;

import androidx.room.util.DBUtil;

public final class FollowingEntityQueryCallable implements Callable {
    public final FollowingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FollowingEntityQueryCallable(FollowingDaoImpl followingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = followingDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The false argument asks DBUtil to read from the cursor directly instead of copying it
        // into memory first.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        ArrayList<FollowingEntity> arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is read as the user id and column 1 as the live flag, so the query's
                // select order must match.
                String userId = cursor.isNull(0) ? null : cursor.getString(0);
                boolean live = true;
                // Any nonzero int counts as live. For example, 1 or 2 gives true, and only 0 gives
                // false.
                if (cursor.getInt(1) == 0) {
                    live = false;
                }
                arrayList.add(new FollowingEntity(userId, live));
            }
        } finally {
            // The cursor is closed even when mapping throws, and the list is returned only after
            // every row has been read.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
