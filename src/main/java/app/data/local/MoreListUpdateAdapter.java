/*
 * Writes a changed MoreListEntity back over its stored row. Room compiles createQuery() once into
 * a statement and calls bind() for each entity passed to an update. The row is found by entryId,
 * and that same id is written back into the column, so an update never moves a row to another key.
 */
package app.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity;

/**
 * Update half of the upsert pair for the recommended-content MoreListEntity, keyed by entryId.
 */
public final class MoreListUpdateAdapter extends EntityDeletionOrUpdateAdapter<MoreListEntity> {
    public MoreListUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // One SET placeholder per column in table order, plus the key in the WHERE clause, for
        // five in all.
        return "UPDATE `MoreListEntity` SET `entryId` = ?,`cursor` = ?,`isMore` = ?,`isRankingEnabled` = ? WHERE `entryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, MoreListEntity moreListEntity) {
        // Placeholders 1 to 4 fill the SET list and 5 fills the WHERE clause. An entity with
        // entryId 7, cursor 30, isMore true and ranking off binds 7, 30, 1, 0, 7.
        sqliteStatement.bindLong(1, moreListEntity.getEntryId());
        sqliteStatement.bindLong(2, moreListEntity.getCursor());
        // Booleans are stored as 1 or 0, the same convention MoreListQuery reads back as non-zero
        // means true.
        sqliteStatement.bindLong(3, moreListEntity.isMore() ? 1L : 0L);
        sqliteStatement.bindLong(4, moreListEntity.isRankingEnabled() ? 1L : 0L);
        sqliteStatement.bindLong(5, moreListEntity.getEntryId());
    }
}
