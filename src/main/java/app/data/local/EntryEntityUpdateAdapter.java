/*
 * Supplies Room with the UPDATE for an EntryEntity row found by entryId, setting that row's
 * entryListId to the bound value.
 */
package app.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity;

/**
 * Update half of the upsert pair for the recommended-content EntryEntity, keyed by entryId.
 */
public final class EntryEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<EntryEntity> {
    public EntryEntityUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `EntryEntity` SET `entryListId` = ?,`entryId` = ? WHERE `entryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, EntryEntity entryEntity) {
        sqliteStatement.bindLong(1, entryEntity.getEntryListId());
        sqliteStatement.bindLong(2, entryEntity.getEntryId());
        // The third placeholder is the WHERE key. Binding entryId again at index 2 keeps the key
        // unchanged, so entry 7 with list 3 only has its entryListId set to 3.
        sqliteStatement.bindLong(3, entryEntity.getEntryId());
    }
}
