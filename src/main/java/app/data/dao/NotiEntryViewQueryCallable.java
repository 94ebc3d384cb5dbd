/*
 * Reads notification entries from a Room query into NotiEntryView objects, one per row, each
 * pairing an Entry keyed by entryListId and entryId with a NotiEntryEntity built from the row's
 * columns. Image columns hold JSON and are parsed with Gson; the pooled query is released in
 * finalize.
 */
package app.data.dao;

import app.json.GripGson;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.NotiEntryEntity;
import show.grip.data.database.entities.NotiImageAttribute;
import show.grip.data.database.views.NotiEntryView;
import show.grip.domain.model.NotiType;

public final class NotiEntryViewQueryCallable implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NotiEntryViewQueryCallable(EntryListDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = dao.database;
        // Unlike the discover reader in EntryListQueryCallable, this one loads no related rows and
        // opens no transaction.
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList list;
        try {
            // Columns are found by name, so their order in the query does not matter, but a
            // missing column throws before any row is read.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int notiEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notiEntryEntryId");
            int notiSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notiSeq");
            int notiTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notiType");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int text1Index = CursorUtil.getColumnIndexOrThrow(cursor, "text1");
            int text2Index = CursorUtil.getColumnIndexOrThrow(cursor, "text2");
            int text3Index = CursorUtil.getColumnIndexOrThrow(cursor, "text3");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
            int image1Index = CursorUtil.getColumnIndexOrThrow(cursor, "image1");
            int image2Index = CursorUtil.getColumnIndexOrThrow(cursor, "image2");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long entryListId = cursor.getLong(entryListIdIndex);
                Entry entry = new Entry(entryListId);
                entry.setEntryId(cursor.getLong(entryIdIndex));
                long notiEntryEntryId = cursor.getLong(notiEntryEntryIdIndex);
                long notiSeq = cursor.getLong(notiSeqIndex);
                int notiTypeCode = cursor.getInt(notiTypeIndex);
                // The notification type is stored as an integer code and mapped back through
                // NotiType's companion lookup.
                NotiType notiType = NotiType.Companion.findByCode(notiTypeCode);
                // Any nonzero value counts as read.
                boolean read = cursor.getInt(readIndex) != 0;
                long createdAt = cursor.getLong(createdAtIndex);
                String text1 = cursor.isNull(text1Index) ? null : cursor.getString(text1Index);
                String text2 = cursor.isNull(text2Index) ? null : cursor.getString(text2Index);
                String text3 = cursor.isNull(text3Index) ? null : cursor.getString(text3Index);
                String scheme = cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex);
                // image1 and image2 are JSON strings: a NULL column gives a null image, otherwise
                // Gson parses the text into a NotiImageAttribute, and malformed JSON makes
                // fromJson throw, which ends the call after the cursor is closed.
                String image1Json = cursor.isNull(image1Index) ? null : cursor.getString(image1Index);
                NotiImageAttribute image1;
                if (image1Json == null) {
                    image1 = null;
                } else {
                    image1 = GripGson.gson.fromJson(image1Json, NotiImageAttribute.class);
                }
                String image2Json = cursor.isNull(image2Index) ? null : cursor.getString(image2Index);
                NotiImageAttribute image2;
                if (image2Json == null) {
                    image2 = null;
                } else {
                    image2 = GripGson.gson.fromJson(image2Json, NotiImageAttribute.class);
                }
                // notiSeq, read and createdAt are primitives read without null checks, while the
                // texts, scheme and images may be null.
                NotiEntryEntity entity = new NotiEntryEntity(notiEntryEntryId, notiSeq, notiType, read, createdAt,
                        text1, text2, text3, scheme, image1, image2);
                list.add(new NotiEntryView(entry, entity));
            }
        } finally {
            // Runs whether the loop finishes or a parse throws, so the cursor is not left open.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
