/*
 * One insertion adapter class serves two tables, chosen by the thisFile flag given at
 * construction. Room compiles createQuery() once and calls bind() per entity. Both methods must
 * therefore branch on the same flag to keep the SQL columns and the bound slots in step. An entity
 * of the other type throws ClassCastException in bind().
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity;
import co.dalleno.shorts.data.source.local.model.YourShortsEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts EntryEntity rows, any other value YourShortsEntity rows
    public final int thisFile;

    public MultiEntityInsertAdapter(RoomDatabase database, int thisFile) {
        super(database);
        this.thisFile = thisFile;
    }

    @Override
    public final String createQuery() {
        if (thisFile != 0) {
            return "INSERT INTO `YourShortsEntity` (`shortsId`,`cursor`,`userName`,`profileUrl`,`title`,`coverUrl`,`playbackUrl`,`viewCount`,`createdAt`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
        // nullif(?, 0) turns an entryId of 0 into NULL. For example, entryListId 7 with entryId 0
        // inserts (7, NULL), while entryId 12 inserts (7, 12).
        return "INSERT INTO `EntryEntity` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
    }

    @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            if (thisFile != 0) {
                // Ten slots follow the order of the YourShortsEntity column list. Nullable strings
                // bind NULL, while cursor, viewCount and createdAt are bound as numbers without a
                // null check.
                YourShortsEntity shorts = (YourShortsEntity) entity;
                if (shorts.getShortsId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, shorts.getShortsId());
                }
                statement.bindLong(2, shorts.getCursor());
                if (shorts.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, shorts.getUserName());
                }
                if (shorts.getProfileUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, shorts.getProfileUrl());
                }
                if (shorts.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, shorts.getTitle());
                }
                if (shorts.getCoverUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, shorts.getCoverUrl());
                }
                if (shorts.getPlaybackUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, shorts.getPlaybackUrl());
                }
                statement.bindLong(8, shorts.getViewCount());
                statement.bindLong(9, shorts.getCreatedAt());
                if (shorts.getUserId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, shorts.getUserId());
                }
            } else {
                EntryEntity entry = (EntryEntity) entity;
                // Both values are bound as given; the 0-to-NULL step for entryId happens in the
                // SQL, not here.
                statement.bindLong(1, entry.getEntryListId());
                statement.bindLong(2, entry.getEntryId());
            }
        }
}
