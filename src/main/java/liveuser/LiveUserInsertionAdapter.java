/*
 * Binds a LiveUserEntity's four string columns to an insert statement that replaces any row it
 * conflicts with, instead of failing.
 */
package liveuser;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.user2.LiveUserEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveUserInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GripLiveUserEntity` (`userId`,`userName`,`userTag`,`profileUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Each column binds SQL NULL for a null field and a string otherwise. Indexes 1 to 4 must
        // follow the column order written in createQuery, or values land in the wrong columns.
        LiveUserEntity entity = (LiveUserEntity) value;
        String column = entity.userId;
        if (column == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, column);
        }

        column = entity.userName;
        if (column == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, column);
        }

        column = entity.userTag;
        if (column == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, column);
        }

        column = entity.profileUrl;
        if (column == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, column);
        }
    }

    public LiveUserInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
    }
}
