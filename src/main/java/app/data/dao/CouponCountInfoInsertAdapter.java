/*
 * Binds a CouponCountInfoEntity into an INSERT OR REPLACE statement on the CouponCountInfoEntity
 * table, so inserting a row that conflicts on a unique or primary key replaces the old row instead
 * of failing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.CouponCountInfoEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CouponCountInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public CouponCountInfoInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CouponCountInfoEntity` (`contentId`,`applicable`,`total`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CouponCountInfoEntity couponCountInfoEntity = (CouponCountInfoEntity) obj;
        // A null contentId is bound as SQL NULL, because bindString does not accept a null value.
        if (couponCountInfoEntity.getContentId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, couponCountInfoEntity.getContentId());
        }
        // applicable and total go to placeholders 2 and 3, in the column order that createQuery
        // lists.
        statement.bindLong(2, couponCountInfoEntity.getApplicable());
        statement.bindLong(3, couponCountInfoEntity.getTotal());
    }
}
