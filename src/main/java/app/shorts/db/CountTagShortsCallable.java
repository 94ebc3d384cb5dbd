/*
 * Runs a Room query on the tag shorts DAO's database and returns the first column of its first row
 * as an Integer.
 */
package app.shorts.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountTagShortsCallable implements Callable<Integer> {
    public final androidx.room.RoomSQLiteQuery query;
    public final TagShortsDao2 tagShortsDao;

    public CountTagShortsCallable(TagShortsDao2 tagShortsDao, androidx.room.RoomSQLiteQuery query) {
        this.tagShortsDao = tagShortsDao;
        this.query = query;
    }

    @Override
    public final Integer call() throws Exception {
        androidx.room.RoomDatabase database;
        database = this.tagShortsDao.__db;
        Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, false);
        try {
            Integer num = 0;
            // An empty result leaves the count at 0 rather than null.
            if (cursor.moveToFirst()) {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            cursor.close();
            // This runs in finally, so the query is released even when reading the cursor throws.
            this.query.release();
        }
    }
}
