package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentEntityDeleter extends k_2 {
    public ContentEntityDeleter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public final String b() {
        return "DELETE FROM `ContentEntity` WHERE `contentEntityEntryId` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement sqliteStatement, Object item) {
        sqliteStatement.bindLong(1, ((ContentEntity) item).getEntryId());
    }
}
