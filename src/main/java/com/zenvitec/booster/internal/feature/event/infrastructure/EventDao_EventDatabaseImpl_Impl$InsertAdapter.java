/*
 * Lets Room's EntityInsertionAdapter write EventLocalDto objects into events by binding each
 * object's six fields to the placeholders of one INSERT OR REPLACE statement, compiled once and
 * reused for every entity.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDao_EventDatabaseImpl_Impl$InsertAdapter extends EntityInsertionAdapter<EventLocalDto> {
    @Override
    public final String createQuery() {
        // On a uniqueness conflict the incoming row takes the place of the stored one, so
        // inserting a row with an existing unique key overwrites it rather than raising an error.
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 6 must stay in step with the column order in createQuery. Each String field
     * (id, user_id, name, values) becomes SQL NULL when it is null instead of reaching bindString;
     * created_at and fetched_at are primitive longs bound exactly as given.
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

    public EventDao_EventDatabaseImpl_Impl$InsertAdapter(RoomDatabase database, int kind) {
        super(database);
    }
}
