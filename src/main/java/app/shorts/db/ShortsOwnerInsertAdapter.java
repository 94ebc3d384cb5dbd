/*
 * Maps one ShortsOwnerEntity to the positional parameters of an INSERT into ShortsOwnerEntity.
 * Strings are bound as text or NULL, booleans as 1 or 0, and numbers as longs.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity;

/**
 * Binds a ShortsOwnerEntity into an 11-column INSERT; the mode passed to the constructor is not
 * used by the base adapter.
 */
public final class ShortsOwnerInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Column order fixes the bind indexes: userId is 1, the booleans are 5, 6 and 11, and
        // followerCount and sellerGrade are 7 and 9.
        return "INSERT INTO `ShortsOwnerEntity` (`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`bio`,`newbie`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ShortsOwnerInsertAdapter(androidx.room.RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The cast assumes a ShortsOwnerEntity; any other type throws ClassCastException.
        ShortsOwnerEntity shortsOwnerEntity = (ShortsOwnerEntity) obj;
        // Each nullable string is bound as SQL NULL when absent, so every placeholder is set on
        // each bind.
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
        // monthlySeller and live become 1 for true and 0 for false.
        statement.bindLong(5, shortsOwnerEntity.getMonthlySeller() ? 1L : 0L);
        statement.bindLong(6, shortsOwnerEntity.getLive() ? 1L : 0L);
        // followerCount, and sellerGrade below, have no null case and are bound as longs.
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
        // newbie is the last placeholder, so binding ends at 11 with no WHERE parameter.
        statement.bindLong(11, shortsOwnerEntity.getNewbie() ? 1L : 0L);
    }
}
