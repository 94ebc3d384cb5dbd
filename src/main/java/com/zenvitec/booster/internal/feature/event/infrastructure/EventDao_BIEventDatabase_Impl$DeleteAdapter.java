/*
 * Keeps one reusable DELETE that removes every event row whose created_at is strictly below its
 * single argument; the DAO acquires it, binds the cutoff, runs it and releases it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventDao_BIEventDatabase_Impl$DeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE created_at < ?";
    }

    public EventDao_BIEventDatabase_Impl$DeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
