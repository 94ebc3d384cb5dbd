/*
 * Runs the splash query and maps every row into a SplashEntity, returning them in cursor order; an
 * empty table gives an empty list.
 */
package splash.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.splash.data.source.local.model.SplashEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class SplashSelectCallable implements Callable<List<SplashEntity>> {
    public final RoomSQLiteQuery query;
    public final SplashDaoImpl owner;

    public SplashSelectCallable(SplashDaoImpl splashDaoImpl, RoomSQLiteQuery query) {
        this.owner = splashDaoImpl;
        this.query = query;
    }

    @Override
    public final List<SplashEntity> call() throws Exception {
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(this.owner.database, query, false, null);
        try {
            // Columns are read in the order of the SELECT list
            ArrayList<SplashEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int sequence = cursor.getInt(0);
                // A NULL imageUrl stays null instead of being read as a string, matching the
                // bindNull in the insert adapter.
                String imageUrl = cursor.isNull(1) ? null : cursor.getString(1);
                boolean slideAnimationRequired = cursor.getInt(2) != 0;
                long activatedTimestamp = cursor.getLong(3);
                long deactivatedTimestamp = cursor.getLong(4);
                SplashEntity splashEntity = new SplashEntity(
                        sequence, imageUrl, slideAnimationRequired, activatedTimestamp, deactivatedTimestamp
                );
                arrayList.add(splashEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
