/*
 * Maps an EventLocalDto onto the six placeholders of an INSERT OR REPLACE into the events table,
 * so Room's EntityInsertionAdapter can write one or many entities through a single compiled
 * statement.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDao_BIEventDatabase_Impl$InsertAdapter extends EntityInsertionAdapter<EventLocalDto> {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that would break a uniqueness constraint replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder positions follow the column list in createQuery: 1 id, 2 user_id, 3 name, 4
     * values, 5 created_at, 6 fetched_at. The four String fields are stored as SQL NULL when null
     * instead of being passed to bindString; the two longs are primitives and always bind a
     * number.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, EventLocalDto item) {
        EventLocalDto eventLocalDto = item;
        if (eventLocalDto.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, eventLocalDto.getId());
        }
        if (eventLocalDto.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, eventLocalDto.getUserId());
        }
        if (eventLocalDto.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, eventLocalDto.getName());
        }
        if (eventLocalDto.getValues() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, eventLocalDto.getValues());
        }
        statement.bindLong(5, eventLocalDto.getCreatedAt());
        statement.bindLong(6, eventLocalDto.getFetchedAt());
    }

    public EventDao_BIEventDatabase_Impl$InsertAdapter(RoomDatabase database, int kind) {
        super(database);
    }
}
