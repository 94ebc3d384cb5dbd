/*
 * Supplies Room's insertion adapter for category entries. createQuery returns a five-column
 * INSERT, and bind fills placeholders 1 to 5 from one entity in the same column order.
 */
package app.feed.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity;

public final class CategoryEntryInsertionAdapter extends EntityInsertionAdapter<CategoryEntryEntity> {

    public CategoryEntryInsertionAdapter(RoomDatabase __db, int insertionUpdateConflict) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `CategoryEntryEntity` (`categoryEntryEntryId`,`tagSeq`,`tagTitle`,`isLive`,`badgeType`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryEntryEntity entity) {
        statement.bindLong(1, entity.getEntryId());
        statement.bindLong(2, entity.getTagSeq());
        // A null tagTitle is written as SQL NULL. The other four columns are bound on every call.
        if (entity.getTagTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTagTitle());
        }
        // isLive is stored as 1 for true and 0 for false, because SQLite has no boolean column
        // type.
        final int _tmp = entity.isLive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getBadgeType());
    }
}
