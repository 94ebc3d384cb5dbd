/*
 * Supplies Room with a DELETE statement that removes one ContentEntity row per item, matched on
 * the entity's entry id. Every instance issues the same SQL, whatever int it is given at
 * construction.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentEntityDeleter extends EntityDeletionOrUpdateAdapter {
    public ContentEntityDeleter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ContentEntity` WHERE `contentEntityEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        sqliteStatement.bindLong(1, ((ContentEntity) item).getEntryId());
    }
}
