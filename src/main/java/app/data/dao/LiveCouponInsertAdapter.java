/*
 * Binds one LiveCouponEntity into a fourteen-column INSERT OR REPLACE, so storing a row that
 * conflicts on a unique key replaces the earlier one. Room compiles createQuery and calls bind for
 * each coupon; the bind indices 1 to 14 must keep the column order of the query.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.LiveCouponEntity;

public final class LiveCouponInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public LiveCouponInsertAdapter(RoomDatabase __db, int type) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Backticks quote every column name, so names such as owner or condition are read as
        // identifiers rather than SQL words.
        final String _query = "INSERT OR REPLACE INTO `LiveCouponEntity` (`couponId`,`liveId`,`owner`,`price`,`baseDuration`,`remainDuration`,`duration`,`title`,`description`,`requirements`,`condition`,`imageUrlBg`,`imageUrlIcon`,`showFirstTutorial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final Object o) {
        final LiveCouponEntity entity = (LiveCouponEntity) o;
        // Each string field maps null to SQL NULL; otherwise the text is bound as is, including
        // price, which is kept as a string.
        if (entity.getCouponId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getCouponId());
        }
        if (entity.getLiveId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getLiveId());
        }
        if (entity.getOwner() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getOwner());
        }
        if (entity.getPrice() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPrice());
        }
        // The three durations are bound as integers with no null check.
        statement.bindLong(5, entity.getBaseDuration());
        statement.bindLong(6, entity.getRemainDuration());
        statement.bindLong(7, entity.getDuration());
        if (entity.getTitle() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getTitle());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getDescription());
        }
        if (entity.getRequirements() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getRequirements());
        }
        if (entity.getCondition() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getCondition());
        }
        if (entity.getImageUrlBg() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getImageUrlBg());
        }
        if (entity.getImageUrlIcon() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getImageUrlIcon());
        }
        // showFirstTutorial is stored as 1 or 0, since SQLite keeps booleans as integers.
        final int _tmp = entity.getShowFirstTutorial() ? 1 : 0;
        statement.bindLong(14, _tmp);
    }
}
