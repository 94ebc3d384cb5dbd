/*
 * Inserts a MoreListEntity as three integer columns: the list id, the cursor as a long, and the
 * more flag as 1 or 0.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity;

public final class MoreListInsertionAdapter extends EntityInsertionAdapter<MoreListEntity> {


    @Override
    public final String createQuery() {
        // There is no conflict clause, so a duplicate unique key aborts the insert rather than
        // replacing the row.
        return "INSERT INTO `MoreListEntity` (`entryListId`,`cursor`,`more`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, MoreListEntity moreListEntity) {
        sqliteStatement.bindLong(1, moreListEntity.getEntryListId());
        sqliteStatement.bindLong(2, moreListEntity.getCursor());
        sqliteStatement.bindLong(3, moreListEntity.getMore() ? 1L : 0L);
    }

    public MoreListInsertionAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }
}
