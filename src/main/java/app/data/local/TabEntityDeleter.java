/*
 * Supplies Room with a DELETE statement that removes one TabEntity row per item, matched on its
 * entry id. The SQL is the same whatever int is passed to the constructor.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityDeleter extends EntityDeletionOrUpdateAdapter {
    public TabEntityDeleter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `TabEntity` WHERE `tabEntityEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        sqliteStatement.bindLong(1, ((TabEntity) item).getEntryId());
    }
}
