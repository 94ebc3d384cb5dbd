/*
 * A reusable Room statement deletes every ScheduleEntryEntity row whose reservationId equals the
 * single argument bound at index 1.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ScheduleEntryDeleteAdapter extends SharedSQLiteStatement
{
    @Override
    public final String createQuery()
    {
        return "DELETE FROM ScheduleEntryEntity WHERE reservationId = ?";
    }

    public ScheduleEntryDeleteAdapter(RoomDatabase database)
    {
        super(database);
    }
}
