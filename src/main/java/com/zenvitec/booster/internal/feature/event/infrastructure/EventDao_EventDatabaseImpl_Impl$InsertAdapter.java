package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import f4.f_2;

/**
 * Maps an EventLocalDto onto the INSERT OR REPLACE placeholders. A duplicate id overwrites the
 * stored row.
 */
public final class EventDao_EventDatabaseImpl_Impl$InsertAdapter extends k_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object item) {
        EventLocalDto eventLocalDto = (EventLocalDto) item;
        // Null strings bind as NULL. Positions 1 to 6 follow the column order in the SQL from b().
        if (eventLocalDto.getId() == null) {
            statement.C0(1);
        } else {
            statement.h0(1, eventLocalDto.getId());
        }
        if (eventLocalDto.getUserId() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, eventLocalDto.getUserId());
        }
        if (eventLocalDto.getName() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, eventLocalDto.getName());
        }
        if (eventLocalDto.getValues() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, eventLocalDto.getValues());
        }
        // created_at and fetched_at are primitives, so they are always bound as integers.
        statement.r0(5, eventLocalDto.getCreatedAt());
        statement.r0(6, eventLocalDto.getFetchedAt());
    }

    public EventDao_EventDatabaseImpl_Impl$InsertAdapter(RoomDatabase database, int kind) {
        super(database, kind);
    }
}
