/*
 * Provides Room's insertion adapter for user entries. createQuery returns a thirteen-column
 * INSERT, and bind fills placeholders 1 to 13 from one UserEntryEntity in the same order as the
 * column list, so the two must change together.
 */
package app.feed.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;

public final class UserEntryInsertionAdapter extends EntityInsertionAdapter<UserEntryEntity> {

    public UserEntryInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // The statement has no conflict clause, so SQLite's default abort applies. A row that
        // breaks a uniqueness constraint on this table makes the insert fail instead of replacing
        // the stored row.
        return "INSERT INTO `UserEntryEntity` (`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserEntryEntity entity) {
        statement.bindLong(1, entity.getEntryId());
        // Each nullable string is written as SQL NULL when absent, so it reads back as null
        // through an isNull check.
        if (entity.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUserId());
        }
        if (entity.getUserTag() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getUserTag());
        }
        if (entity.getUserName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getUserName());
        }
        if (entity.getProfileUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getProfileUrl());
        }
        // The booleans isLive, isNewbie, isMonthlySeller and isFollowed are each stored as 1 for
        // true and 0 for false.
        final int _tmp = entity.isLive() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isNewbie() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getFollowerCount());
        final int _tmp_2 = entity.isMonthlySeller() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getCategoryName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCategoryName());
        }
        // sellerGrade is a nullable Integer: null binds SQL NULL, otherwise its int value is
        // bound. A grade of 0 and no grade therefore stay distinct.
        if (entity.getSellerGrade() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, entity.getSellerGrade().intValue());
        }
        if (entity.getIntroduceText() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getIntroduceText());
        }
        final int _tmp_3 = entity.isFollowed() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
    }
}
