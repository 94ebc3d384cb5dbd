/*
 * Runs a prepared Room query and maps each row to a ContentEntryView. Each view pairs an Entry,
 * built from the list and entry ids, with a ContentEntryEntity built from the other twenty
 * columns. It reads through the owning EntryListDaoImpl's database and converters. The whole
 * result is built in one pass and returned as a list. A row with a missing content type, resource
 * state or event type aborts the call with IllegalStateException. The query is released only when
 * this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.cache.convert.AttributeConverters;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.data.database.views.ContentEntryView;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;

public final class ContentEntryViewQuery implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ContentEntryViewQuery(EntryListDaoImpl entryListDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = entryListDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        String str;
        EntryListDaoImpl entryListDaoImpl = this.dao;
        RoomDatabase roomDatabase = entryListDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        AttributeConverters attributeConverters = entryListDaoImpl.converters;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Columns are looked up by name once, before the loop. If the query's result lacks any
            // of these names, getColumnIndexOrThrow throws and no rows are read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entryListId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "entryId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "contentEntryEntryId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contentEntryTitle");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "contentEntryCoverUrl");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "overlayUrl");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "viewCount");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "likeCount");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "highlightDuration");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "highlight");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "productCount");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "dateStr");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "published");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "punished");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "resourceState");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            // The list is sized to the cursor's row count, so an empty result returns an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Entry is built from entryListId, then its entryId is set separately from the
                // second column.
                Entry entry = new Entry(query.getLong(columnIndexOrThrow));
                entry.setEntryId(query.getLong(columnIndexOrThrow2));
                long j = query.getLong(columnIndexOrThrow3);
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Integer valueOf = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                attributeConverters.getClass();
                // A NULL content type column, or a code the converter maps to null, leads to the
                // exception in the else branch. No partial list is returned.
                ContentType contentType = AttributeConverters.toContentType(valueOf);
                if (contentType != null) {
                    String string2 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    String string3 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    String string4 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    long j2 = query.getLong(columnIndexOrThrow9);
                    long j3 = query.getLong(columnIndexOrThrow10);
                    long j4 = query.getLong(columnIndexOrThrow11);
                    String string5 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                    long j5 = query.getLong(columnIndexOrThrow13);
                    long j6 = query.getLong(columnIndexOrThrow14);
                    // The index values are copied into locals and restored after the add. The
                    // indices are therefore unchanged for the next row.
                    int i = columnIndexOrThrow;
                    // Any nonzero integer reads as true. For example, 1 and 2 both give true, and
                    // 0 gives false.
                    if (query.getInt(columnIndexOrThrow15) != 0) {
                        bool = Boolean.TRUE;
                    } else {
                        bool = false;
                    }
                    boolean booleanValue = bool.booleanValue();
                    int i2 = columnIndexOrThrow16;
                    int i3 = columnIndexOrThrow17;
                    long j7 = query.getLong(i2);
                    int i4 = columnIndexOrThrow18;
                    int i5 = columnIndexOrThrow2;
                    // The label column holds JSON text that parseLabel turns back into a
                    // LabelAttribute. A NULL column is passed as null.
                    LabelAttribute parseLabel = AttributeConverters.parseLabel(query.isNull(i3) ? null : query.getString(i3));
                    if (query.isNull(i4)) {
                        str = null;
                    } else {
                        str = query.getString(i4);
                    }
                    if (query.getInt(columnIndexOrThrow19) != 0) {
                        bool2 = Boolean.TRUE;
                    } else {
                        bool2 = false;
                    }
                    boolean booleanValue2 = bool2.booleanValue();
                    if (query.getInt(columnIndexOrThrow20) != 0) {
                        bool3 = Boolean.TRUE;
                    } else {
                        bool3 = false;
                    }
                    boolean booleanValue3 = bool3.booleanValue();
                    // Unlike the nullable text columns, the resource state must resolve to a
                    // value. If the converter returns null for the stored integer or for NULL, the
                    // whole call fails.
                    ResourceState resourceState = AttributeConverters.toResourceState(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                    if (resourceState == null) {
                        throw new IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.");
                    }
                    EventType eventType = AttributeConverters.toEventType(query.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow22)));
                    if (eventType == null) {
                        throw new IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.");
                    }
                    // Constructor arguments follow the table's column order, so adding a column
                    // means inserting its value at the matching position here.
                    arrayList.add(new ContentEntryView(entry, new ContentEntryEntity(j, string, contentType, string2, string3, string4, j2, j3, j4, string5, j5, j6, booleanValue, j7, parseLabel, str, booleanValue2, booleanValue3, resourceState, eventType)));
                    columnIndexOrThrow = i;
                    columnIndexOrThrow2 = i5;
                    columnIndexOrThrow16 = i2;
                    columnIndexOrThrow17 = i3;
                    columnIndexOrThrow18 = i4;
                } else {
                    throw new IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.");
                }
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing the query here ties the statement's lifetime to garbage collection of this
        // callable, not to the end of call().
        this.statement.release();
    }
}
