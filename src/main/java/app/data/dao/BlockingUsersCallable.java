/*
 * Runs a prepared Room query on the DAO's database and turns each row's blockingUserId into a
 * BlockingEntity, returning them all as an ArrayList; a NULL id yields an entity with a null id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.BlockingEntity;

public final class BlockingUsersCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final BlockingEntityDao dao;

    public BlockingUsersCallable(BlockingEntityDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        ArrayList<BlockingEntity> entities;
        try {
            // Throws IllegalArgumentException when the result has no blockingUserId column; the
            // finally block still closes the cursor.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
            entities = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                entities.add(new BlockingEntity(userId));
            }
        } finally {
            cursor.close();
        }

        return entities;
    }

    @Override
    public void finalize() {
        // The pooled query goes back to RoomSQLiteQuery only when this callable is
        // garbage-collected.
        this.query.release();
    }
}
