/*
 * Binds an entry into an UPDATE of its list id and entry id, keyed by the entry's own id.
 */
package app.story.dao;

import co.dalleno.story.data.source.local.database.model.EntryEntity;

public final class EntryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public EntryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `EntryEntity` SET `entryListId` = ?,`entryId` = ? WHERE `entryId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        EntryEntity entryEntity = (EntryEntity) obj;
        sqliteStatement.bindLong(1, entryEntity.getEntryListId());
        // Indices 2 and 3 get the same value, so the key column is rewritten with its current
        // value. For entry 9, the WHERE clause matches 9 and entryId stays 9.
        sqliteStatement.bindLong(2, entryEntity.getEntryId());
        sqliteStatement.bindLong(3, entryEntity.getEntryId());
    }
}
