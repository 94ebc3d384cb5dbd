/*
 * Holds one reusable DELETE that drops each event row whose created_at is below the bound
 * argument; the DAO acquires it, binds the cutoff at index 1, runs it and releases it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventDao_EventDatabaseImpl_Impl$DeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE created_at < ?";
    }

    public EventDao_EventDatabaseImpl_Impl$DeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
