package app.feed.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;

/**
 * Binds a UserEntryEntity to a plain INSERT with 13 columns in a fixed order.
 */
public final class UserEntryInsertionAdapter extends androidx.room.k_2 {

    public UserEntryInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // This INSERT has no conflict clause, so a duplicate userEntryEntryId makes the insert
        // fail under SQLite's default ABORT.
        return "INSERT INTO `UserEntryEntity` (`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f4.f_2 statement, Object item) {
        UserEntryEntity entity = (UserEntryEntity) item;
        // The primary key comes from getEntryId, not from a field named after the column.
        statement.r0(1, entity.getEntryId());
        if (entity.getUserId() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, entity.getUserId());
        }
        if (entity.getUserTag() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, entity.getUserTag());
        }
        if (entity.getUserName() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, entity.getUserName());
        }
        if (entity.getProfileUrl() == null) {
            statement.C0(5);
        } else {
            statement.h0(5, entity.getProfileUrl());
        }
        final int _tmp = entity.isLive() ? 1 : 0;
        statement.r0(6, _tmp);
        final int _tmp_1 = entity.isNewbie() ? 1 : 0;
        statement.r0(7, _tmp_1);
        statement.r0(8, entity.getFollowerCount());
        final int _tmp_2 = entity.isMonthlySeller() ? 1 : 0;
        statement.r0(9, _tmp_2);
        if (entity.getCategoryName() == null) {
            statement.C0(10);
        } else {
            statement.h0(10, entity.getCategoryName());
        }
        if (entity.getSellerGrade() == null) {
            statement.C0(11);
        } else {
            statement.r0(11, entity.getSellerGrade().intValue());
        }
        if (entity.getIntroduceText() == null) {
            statement.C0(12);
        } else {
            statement.h0(12, entity.getIntroduceText());
        }
        final int _tmp_3 = entity.isFollowed() ? 1 : 0;
        statement.r0(13, _tmp_3);
    }
}
