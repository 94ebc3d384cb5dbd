package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityDeleter extends k_2 {
    public TabEntityDeleter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public final String b() {
        return "DELETE FROM `TabEntity` WHERE `tabEntityEntryId` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement sqliteStatement, Object item) {
        sqliteStatement.bindLong(1, ((TabEntity) item).getEntryId());
    }
}
