/*
 * Maps each row of a schedule-entry query into a ScheduleEntryView. Each view holds the entry, its
 * schedule data, and optional following and reservation-push rows. The cursor is read once, row by
 * row, with no transaction, and it is closed before the list is returned. Benefits are stored as a
 * single string, which AttributeConverters.parseStrings turns into a list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.convert.AttributeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.ReservationPushEntity;
import show.grip.data.database.entities.ScheduleEntryEntity;
import show.grip.data.database.views.ScheduleEntryView;

public final class ScheduleEntryViewQuery implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ScheduleEntryViewQuery(EntryListDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // false means no cursor copy, since the rows are walked in a single forward pass.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        ArrayList<ScheduleEntryView> list;
        try {
            // Each column is resolved by name once. getColumnIndexOrThrow throws if a name is
            // missing, so these names must match the query's result columns exactly.
            int entryListIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int scheduleEntryEntryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleEntryEntryId");
            // The result column is named scheduleEntryScheduleSeq, not scheduleSeq. The lookup
            // uses that exact name.
            int scheduleSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleEntryScheduleSeq");
            int scheduleUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleUserId");
            int scheduleUserNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleUserName");
            int profileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int text1Column = CursorUtil.getColumnIndexOrThrow(cursor, "text1");
            int text2Column = CursorUtil.getColumnIndexOrThrow(cursor, "text2");
            int reservationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
            int benefitsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "benefits");
            int featuredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            int followingUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
            int livePushColumn = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
            int pushUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reservationPushUserId");
            int pushReservationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reservationPushReservationId");
            // Sized to the row count, since each row produces exactly one view.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long entryListId = cursor.getLong(entryListIdColumn);
                Entry entry = new Entry(entryListId);
                entry.setEntryId(cursor.getLong(entryIdColumn));
                long scheduleEntryId = cursor.getLong(scheduleEntryEntryIdColumn);
                long scheduleSeq = cursor.getLong(scheduleSeqColumn);
                String scheduleUserId = cursor.isNull(scheduleUserIdColumn) ? null : cursor.getString(scheduleUserIdColumn);
                String scheduleUserName = cursor.isNull(scheduleUserNameColumn) ? null : cursor.getString(scheduleUserNameColumn);
                String profileUrl = cursor.isNull(profileUrlColumn) ? null : cursor.getString(profileUrlColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                String text1 = cursor.isNull(text1Column) ? null : cursor.getString(text1Column);
                String text2 = cursor.isNull(text2Column) ? null : cursor.getString(text2Column);
                String reservationId = cursor.isNull(reservationIdColumn) ? null : cursor.getString(reservationIdColumn);
                // A NULL benefits column is handed to the converter as null rather than skipped.
                String benefitsValue = cursor.isNull(benefitsColumn) ? null : cursor.getString(benefitsColumn);
                List benefits = AttributeConverters.parseStrings(benefitsValue);
                // If the converter returns null, the whole query fails with this exception instead
                // of building a schedule entry without benefits.
                if (benefits == null) {
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                }
                // Stored as an integer, and any nonzero value reads as true.
                boolean featured = cursor.getInt(featuredColumn) != 0;
                ScheduleEntryEntity scheduleEntry = new ScheduleEntryEntity(scheduleEntryId, scheduleSeq, scheduleUserId,
                        scheduleUserName, profileUrl, title, imageUrl, text1, text2, reservationId, benefits, featured);
                FollowingEntity following;
                // Following counts as absent only when both followingUserId and livePush are NULL.
                // If only one is present, an entity is still built.
                if (cursor.isNull(followingUserIdColumn) && cursor.isNull(livePushColumn)) {
                    following = null;
                } else {
                    String followingUserId = cursor.isNull(followingUserIdColumn)
                            ? null : cursor.getString(followingUserIdColumn);
                    boolean livePush = cursor.getInt(livePushColumn) != 0;
                    following = new FollowingEntity(followingUserId, livePush);
                }
                ReservationPushEntity reservationPush;
                // The same rule applies to reservation push. It is absent only when both its user
                // id and its reservation id are NULL. If one is set, the other is carried as null.
                if (cursor.isNull(pushUserIdColumn) && cursor.isNull(pushReservationIdColumn)) {
                    reservationPush = null;
                } else {
                    String pushUserId = cursor.isNull(pushUserIdColumn) ? null : cursor.getString(pushUserIdColumn);
                    String pushReservationId = cursor.isNull(pushReservationIdColumn)
                            ? null : cursor.getString(pushReservationIdColumn);
                    reservationPush = new ReservationPushEntity(pushUserId, pushReservationId);
                }
                list.add(new ScheduleEntryView(entry, scheduleEntry, following, reservationPush));
            }
        } finally {
            // Closing in finally releases the cursor even when a converter check throws. In that
            // case no list is returned.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // The pooled query is released to Room's pool only when this callable is finalized, so it
        // stays usable for every earlier call.
        statement.release();
    }
}
