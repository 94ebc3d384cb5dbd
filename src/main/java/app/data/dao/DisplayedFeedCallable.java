/*
 * Runs one prepared query and turns every row into a DisplayedFeedEntity, returning them as a
 * list. Room's DBUtil opens the cursor on the dao's database. The finally block closes the cursor
 * and also releases the statement, so each instance can run its query only once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import show.grip.data.database.entities.DisplayedFeedEntity;

public final class DisplayedFeedCallable implements Callable {
    public final DisplayedFeedDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DisplayedFeedCallable(DisplayedFeedDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Columns are read by position: 0 is the id, 1 is the feed type.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DisplayedFeedEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing here hands the statement back to Room's shared pool, so call must not be
            // invoked a second time on this object.
            this.statement.release();
        }
    }
}
