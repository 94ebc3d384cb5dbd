/*
 * Binds a ShortsOwnerEntity into an UPDATE that rewrites all eleven owner columns of the row whose
 * userId matches. It uses the same field order and encodings as the insert adapter, plus a twelfth
 * parameter for the key.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity;

public final class ShortsOwnerUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Parameters 1 to 11 are the SET values and 12 is the WHERE key; bind must keep that
        // order.
        return "UPDATE `ShortsOwnerEntity` SET `userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`monthlySeller` = ?,`live` = ?,`followerCount` = ?,`categoryName` = ?,`sellerGrade` = ?,`bio` = ?,`newbie` = ? WHERE `userId` = ?";
    }

    public ShortsOwnerUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // A non-ShortsOwnerEntity argument fails this cast with ClassCastException.
        ShortsOwnerEntity shortsOwnerEntity = (ShortsOwnerEntity) obj;
        if (shortsOwnerEntity.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shortsOwnerEntity.getUserId());
        }
        if (shortsOwnerEntity.getUserTag() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shortsOwnerEntity.getUserTag());
        }
        if (shortsOwnerEntity.getUserName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shortsOwnerEntity.getUserName());
        }
        if (shortsOwnerEntity.getProfileUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shortsOwnerEntity.getProfileUrl());
        }
        // Booleans are written as 1 or 0; followerCount and sellerGrade are written as plain
        // longs.
        statement.bindLong(5, shortsOwnerEntity.getMonthlySeller() ? 1L : 0L);
        statement.bindLong(6, shortsOwnerEntity.getLive() ? 1L : 0L);
        statement.bindLong(7, shortsOwnerEntity.getFollowerCount());
        if (shortsOwnerEntity.getCategoryName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, shortsOwnerEntity.getCategoryName());
        }
        statement.bindLong(9, shortsOwnerEntity.getSellerGrade());
        if (shortsOwnerEntity.getBio() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, shortsOwnerEntity.getBio());
        }
        statement.bindLong(11, shortsOwnerEntity.getNewbie() ? 1L : 0L);
        // userId is bound again at 12 to select the row. Because column 1 is also set from userId,
        // the key never changes through this update. A null userId binds NULL, which = matches no
        // row.
        if (shortsOwnerEntity.getUserId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, shortsOwnerEntity.getUserId());
        }
    }
}
