package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import show.grip.data.database.entities.CouponCountInfoEntity;

import sqlite.SqlStatement;

/**
 * The constructor passes i straight to the base class, unlike the other adapters, which fix it at
 * 1.
 */
public final class CouponCountInfoInsertAdapter extends k_2 {
    public CouponCountInfoInsertAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public final String b() {
        // contentId is the first column; a row with the same key replaces the old counts.
        return "INSERT OR REPLACE INTO `CouponCountInfoEntity` (`contentId`,`applicable`,`total`) VALUES (?,?,?)";
    }

    @Override
    public final void d(SqlStatement statement, Object obj) {
        CouponCountInfoEntity couponCountInfoEntity = (CouponCountInfoEntity) obj;
        if (couponCountInfoEntity.getContentId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, couponCountInfoEntity.getContentId());
        }
        statement.bindLong(2, couponCountInfoEntity.getApplicable());
        statement.bindLong(3, couponCountInfoEntity.getTotal());
    }
}
