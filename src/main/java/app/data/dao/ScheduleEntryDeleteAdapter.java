package app.data.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

/**
 * Delete statement that removes every schedule entry for one reservation; the caller binds
 * reservationId to the single placeholder.
 */
public final class ScheduleEntryDeleteAdapter extends H_2
{
    @Override
    public final String b()
    {
        return "DELETE FROM ScheduleEntryEntity WHERE reservationId = ?";
    }

    public ScheduleEntryDeleteAdapter(RoomDatabase database)
    {
        super(database);
    }
}
