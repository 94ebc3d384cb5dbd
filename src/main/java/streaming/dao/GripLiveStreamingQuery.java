/*
 * Maps the single-row SELECT built in GripLiveStreamingDaoImpl.findById into a
 * GripLiveStreamingEntity. Room's Flow calls call() again after each change to the table, so the
 * same RoomSQLiteQuery is reused for every run and released only in finalize. Each run opens a
 * cursor and resolves all 21 column indices by name. It then reads the first row, or returns null
 * when there is none, and closes the cursor in finally.
 */
package streaming.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.json2.GsonHolder;

import kotlin.collections.ArraysKt;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

import show.grip.domain.model.LiveType;

public final class GripLiveStreamingQuery implements Callable
{
    /**
     * Owned by this callable for its whole life, since every re-run of the Flow executes it again.
     */
    public final RoomSQLiteQuery statement;
    public final GripLiveStreamingDaoImpl dao;
    
    public GripLiveStreamingQuery(final GripLiveStreamingDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    /**
     * Returns the query to Room's pool once this callable is garbage-collected; releasing after
     * each call would break later re-runs.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
    
    @Override
    public final Object call() {
        final GripLiveStreamingDaoImpl dao = this.dao;
        // Queried straight from the database without first copying the cursor into memory.
        final Cursor query = DBUtil.query(dao.db, this.statement, false);
        try {
            // Looking columns up by name makes the mapping independent of SELECT * column order; a
            // missing column throws IllegalArgumentException.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "streamingId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "streamingType");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "security");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "streamUrl");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "streamName");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "ownerId");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "coverUrl");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "notice");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "viewerCount");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "likeCount");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "wifiBitrate");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "cellularBitrate");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "region");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "productCount");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "publishedAt");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "pingHost");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "pingCount");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "pingLatencyLimitMs");
            final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "testRtmpUrl");
            GripLiveStreamingEntity gripLiveStreamingEntity;
            // moveToFirst is false for an unknown id, which gives a null entity; LIMIT 1 means
            // there is never a second row.
            if (query.moveToFirst()) {
                final String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                // The switch maps the stored name back, for example "LIVE" to LiveType.LIVE. Null
                // stays null, and any other text throws IllegalArgumentException.
                final String string2 = query.getString(columnIndexOrThrow2);
                LiveType value;
                if (string2 == null) {
                    value = null;
                }
                else {
                    switch (string2) {
                        case "RECORD": {
                            value = LiveType.RECORD;
                            break;
                        }
                        case "LIVE": {
                            value = LiveType.LIVE;
                            break;
                        }
                        case "TEST": {
                            value = LiveType.TEST;
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string2);
                        }
                    }
                }
                final String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                final String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                final String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                final String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                final String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                final String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                final String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                // Counts are read as long and the two bitrates as int, matching the types the
                // entity constructor takes.
                final long long1 = query.getLong(columnIndexOrThrow10);
                final long long2 = query.getLong(columnIndexOrThrow11);
                final int int1 = query.getInt(columnIndexOrThrow12);
                final int int2 = query.getInt(columnIndexOrThrow13);
                String string10;
                if (query.isNull(columnIndexOrThrow14)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(columnIndexOrThrow14);
                }
                final GsonHolder converter = dao.converter;
                List<String> tags;
                // Tags come back from JSON through a String[], so stored ["a","b"] gives the list
                // [a, b]. A NULL column, or JSON that Gson parses to null, leaves tags null.
                if (string10 != null) {
                    final String[] values = converter.gson.fromJson(string10, String[].class);
                    if (values != null) {
                        tags = ArraysKt.toList(values);
                    }
                    else {
                        tags = null;
                    }
                }
                else {
                    tags = null;
                }
                // The entity requires a tag list, so a row with NULL tags makes call() throw
                // IllegalStateException instead of returning a partial entity. The exception
                // leaves through the finally that closes the cursor.
                if (tags == null) {
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                }
                // region is nullable text, while productCount below is always present as a long.
                final String string11 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                final long long3 = query.getLong(columnIndexOrThrow16);
                String string12;
                // publishedAt and pingHost are nullable text, each read as a string when present.
                if (query.isNull(columnIndexOrThrow17)) {
                    string12 = null;
                }
                else {
                    string12 = query.getString(columnIndexOrThrow17);
                }
                String string13;
                if (query.isNull(columnIndexOrThrow18)) {
                    string13 = null;
                }
                else {
                    string13 = query.getString(columnIndexOrThrow18);
                }
                // Arguments follow the entity constructor's order, ending with pingCount as int,
                // pingLatencyLimitMs as long and a nullable testRtmpUrl.
                gripLiveStreamingEntity = new GripLiveStreamingEntity(string, value, string3, string4, string5, string6, string7, string8, string9, long1, long2, int1, int2, tags, string11, long3, string12, string13, query.getInt(columnIndexOrThrow19), query.getLong(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
            }
            else {
                gripLiveStreamingEntity = null;
            }
            return gripLiveStreamingEntity;
        }
        finally {
            // Runs on every path, including the throws above, so no cursor is left open.
            query.close();
        }
    }
}
