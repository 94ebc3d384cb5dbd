/*
 * Writes one GripperEntryEntity into the GripperEntryEntity table with INSERT OR REPLACE, so a row
 * that collides on a key is replaced rather than rejected. Room compiles the SQL from createQuery
 * and calls bind for each entity, which fills placeholders 1 to 13 in the same order as the column
 * list. Nullable text and numbers become SQL NULL, booleans become 1 or 0, and the seller grade is
 * stored as the integer code produced by AttributeConverters.
 */
package app.data.dao;


import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.GripperEntryEntity;
import show.grip.domain.model.SellerGradeType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GripperEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final GripperEntryDao owner;

    public GripperEntryInsertAdapter(final GripperEntryDao o, final InMemoryDatabase db) {
        super(db);
        this.owner = o;
    }

    @Override
    public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind; a new column needs a
        // matching ? and a bind call at the same position.
        return "INSERT OR REPLACE INTO `GripperEntryEntity` (`gripperEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`benefit`,`rank`,`change`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, final Object value) {
        final GripperEntryEntity e = (GripperEntryEntity) value;
        stmt.bindLong(1, e.getEntryId());
        if (e.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, e.getUserId());
        }
        if (e.getUserTag() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, e.getUserTag());
        }
        if (e.getUserName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, e.getUserName());
        }
        if (e.getProfileUrl() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, e.getProfileUrl());
        }
        stmt.bindLong(6, e.getMonthlySeller() ? 1L : 0L);
        stmt.bindLong(7, e.getLive() ? 1L : 0L);
        stmt.bindLong(8, e.getFollowerCount());
        if (e.getCategoryName() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, e.getCategoryName());
        }
        // The seller grade is saved as the converter's Integer code; a null code is stored as NULL
        // rather than unboxed, which would throw.
        final SellerGradeType sg = e.getSellerGrade();
        owner.mutex.getClass();
        Integer sgCode = AttributeConverters.sellerGradeTypeToCode(sg);
        if (sgCode == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindLong(10, sgCode);
        }
        if (e.getBenefit() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, e.getBenefit());
        }
        // rank and change are boxed numbers, and bindLong takes the unboxed value, so the null
        // check has to come first or a null would throw NullPointerException.
        if (e.getRank() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindLong(12, e.getRank());
        }
        if (e.getChange() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, e.getChange());
        }
    }
}
