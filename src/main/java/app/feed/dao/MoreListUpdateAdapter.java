/*
 * Overwrites a MoreListEntity row matched on entryListId with its cursor and more flag. The flag
 * is stored as 1 or 0.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity;

public final class MoreListUpdateAdapter extends EntityDeletionOrUpdateAdapter<MoreListEntity> {

    @Override
    public final String createQuery() {
        return "UPDATE `MoreListEntity` SET `entryListId` = ?,`cursor` = ?,`more` = ? WHERE `entryListId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, MoreListEntity moreListEntity) {
        sqliteStatement.bindLong(1, moreListEntity.getEntryListId());
        sqliteStatement.bindLong(2, moreListEntity.getCursor());
        sqliteStatement.bindLong(3, moreListEntity.getMore() ? 1L : 0L);
        // Slot 4 repeats entryListId as the WHERE key. For example, an entity with id 7 sets
        // entryListId = 7 WHERE entryListId = 7, leaving the key unchanged.
        sqliteStatement.bindLong(4, moreListEntity.getEntryListId());
    }

    public MoreListUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
