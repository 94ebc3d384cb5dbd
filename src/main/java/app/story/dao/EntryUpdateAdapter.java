package app.story.dao;

import co.dalleno.story.data.source.local.database.model.EntryEntity;

public final class EntryUpdateAdapter extends androidx.room.k_2 {
    public EntryUpdateAdapter(androidx.room.t_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // entryId is both set and used as key, so the update never changes the key.
        return "UPDATE `EntryEntity` SET `entryListId` = ?,`entryId` = ? WHERE `entryId` = ?";
    }

    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj) {
        EntryEntity entryEntity = (EntryEntity) obj;
        sqliteStatement.r0(1, entryEntity.getEntryListId());
        sqliteStatement.r0(2, entryEntity.getEntryId());
        sqliteStatement.r0(3, entryEntity.getEntryId());
    }
}
