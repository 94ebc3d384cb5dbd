/*
 * Supplies Room with an UPDATE that rewrites every column of a TabEntity row, matched on its entry
 * id.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityUpdater extends EntityDeletionOrUpdateAdapter {
    public TabEntityUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `TabEntity` SET `tabEntityEntryId` = ?,`tabSeq` = ?,`tabName` = ? WHERE `tabEntityEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        TabEntity tabEntity = (TabEntity) item;
        sqliteStatement.bindLong(1, tabEntity.getEntryId());
        sqliteStatement.bindLong(2, tabEntity.getTabSeq());
        if (tabEntity.getTabName() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, tabEntity.getTabName());
        }
        // The fourth placeholder binds the entry id again for the WHERE clause. The key set in
        // placeholder 1 therefore equals the match key and never changes, and an id with no
        // matching row updates nothing.
        sqliteStatement.bindLong(4, tabEntity.getEntryId());
    }
}
