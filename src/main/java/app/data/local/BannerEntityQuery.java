/*
 * Runs a caller-supplied Room query and maps every result row to a BannerEntity, returning an
 * ArrayList in cursor order. Column indexes are resolved once by name before any row is read. The
 * cursor and the query are both released in finally, so each instance answers a single call.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BannerEntityQuery implements Callable {
    public final BannerDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BannerEntityQuery(BannerDaoImpl bannerDaoImpl, RoomSQLiteQuery query) {
        this.dao = bannerDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getColumnIndexOrThrow throws if any of these seven columns is missing from the
            // result, before any row is read.
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerEntityEntryId");
            int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerId");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            // The list is sized to the row count, so an empty result returns an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only bannerId, scheme and imageUrl are checked with isNull and may become null.
                // The constructor takes entry id, bannerId, scheme, mediaType, imageUrl, width and
                // height, in that order.
                arrayList.add(new BannerEntity(cursor.getLong(entryIdIndex), cursor.isNull(bannerIdIndex) ? null : cursor.getString(bannerIdIndex), cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex), cursor.getInt(mediaTypeIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.getInt(widthIndex), cursor.getInt(heightIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
