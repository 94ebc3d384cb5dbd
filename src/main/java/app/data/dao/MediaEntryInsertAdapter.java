/*
 * Maps a MediaEntryEntity onto an INSERT OR REPLACE into MediaEntryEntity, so writing a row whose
 * key already exists overwrites that row instead of failing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.entities.MediaEntryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated Room code.
 */
public final class MediaEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public MediaEntryInsertAdapter(RoomDatabase database, int type) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MediaEntryEntity` (`mediaEntryEntityId`,`couponInfo`,`mediaType`,`mediaSubInfo`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        MediaEntryEntity value = (MediaEntryEntity) object;
        // getEntryId fills the mediaEntryEntityId column. It is a primitive long, so unlike the
        // three string columns it is never bound as NULL.
        statement.bindLong(1, value.getEntryId());
        if (value.getCouponInfo() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getCouponInfo());
        }
        if (value.getMediaType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getMediaType());
        }
        if (value.getMediaSubInfo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getMediaSubInfo());
        }
    }
}
