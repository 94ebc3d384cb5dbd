/*
 * Pages MyShortsEntity rows for Room's paging: LimitOffsetPagingSource runs the query with a limit
 * and offset for each page and passes that page's cursor to convertRows. convertRows finds every
 * column by name and builds one entity per row. The listed tables are the ones Room watches to
 * invalidate the source when they change. In this class the DAO is used only to reach its
 * resource-state converter.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import co.dalleno.shorts.data.model.ShortsResourceStateData;
import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import java.util.ArrayList;

public final class MyShortsByNameQuery
extends LimitOffsetPagingSource<MyShortsEntity> {
    public final MyShortsDao dao;

    /**
     * tables should name every table the query reads, since a write to an unlisted table will not
     * refresh the pages.
     */
    public MyShortsByNameQuery(MyShortsDao myShortsDao, RoomSQLiteQuery query, ShortsDatabase shortsDatabase, String ... tables) {
        this.dao = myShortsDao;
        super(query, shortsDatabase, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each index is resolved by name once per page, so the SELECT's column order does not
        // matter, but a missing column makes getColumnIndexOrThrow throw IllegalArgumentException
        // before any row is read.
        int shortsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
        int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        int playbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
        int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        int punishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
        int resourceStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceState");
        int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
        int stackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stackId");
        ArrayList<MyShortsEntity> arrayList = new ArrayList<MyShortsEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Text columns map SQL NULL to a Java null; the numeric and flag columns below are
            // read with no null check.
            String shortsId = cursor.isNull(shortsIdIndex) ? null : cursor.getString(shortsIdIndex);
            int cursorValue = cursor.getInt(cursorIndex);
            String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
            String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
            String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
            String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
            long viewCount = cursor.getLong(viewCountIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            // Flags are stored as integers: 1 reads as true, 0 as false, and any other non-zero
            // value also reads as true.
            boolean published = cursor.getInt(publishedIndex) != 0;
            boolean punished = cursor.getInt(punishedIndex) != 0;
            int resourceStateCode = cursor.getInt(resourceStateIndex);
            // getClass only dereferences the converter and Companion, throwing
            // NullPointerException if either is null; fromCode does the actual mapping of the
            // stored int to ShortsResourceStateData.
            this.dao.resourceStateConverter.getClass();
            ShortsResourceStateData.Companion.getClass();
            ShortsResourceStateData shortsResourceStateData = ShortsResourceStateData.Companion.fromCode(resourceStateCode);
            boolean pinned = cursor.getInt(pinnedIndex) != 0;
            long stackId = cursor.getLong(stackIdIndex);
            // Arguments must follow the MyShortsEntity constructor's parameter order; because the
            // indexes are looked up by name, this order does not depend on the SELECT.
            MyShortsEntity myShortsEntity = new MyShortsEntity(shortsId, cursorValue, userId, userName, profileUrl, title, coverUrl, playbackUrl, viewCount, createdAt, published, punished, shortsResourceStateData, pinned, stackId);
            arrayList.add(myShortsEntity);
        }
        return arrayList;
    }
}
