/*
 * Binds a ContentExhibitionEntity to an INSERT OR REPLACE, so a row that conflicts on a unique or
 * primary key is replaced by the new values instead of making the insert fail.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.entities.ContentExhibitionEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated Room code.
 */
public final class ContentExhibitionInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ContentExhibitionInsertAdapter(RoomDatabase database, int type) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ContentExhibitionEntity` (`exhibitionSeq`,`title`,`imageUrl`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ContentExhibitionEntity value = (ContentExhibitionEntity) object;
        // exhibitionSeq is a primitive long and is always bound, so column 1 never gets NULL.
        statement.bindLong(1, value.getExhibitionSeq());
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getImageUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getImageUrl());
        }
        // Width and height are nullable Integers. A null becomes SQL NULL, and any other value is
        // unboxed and bound as a long, so 640 binds 640.
        if (value.getImageWidth() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getImageWidth().intValue());
        }
        if (value.getImageHeight() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.getImageHeight().intValue());
        }
    }
}
