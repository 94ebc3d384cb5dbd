package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ScheduleEntity;

/**
 * Writes a profile's schedule into the in-memory database, replacing the row with the same
 * scheduleSeq.
 */
public final class ScheduleDaoImpl implements ScheduleDao {
    public final RoomDatabase database;
    // Kind 1 of MultiEntityInsertAdapter is the ScheduleEntity statement.
    public final MultiEntityInsertAdapter insertionAdapter;

    public ScheduleDaoImpl(InMemoryDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(database, 1);
    }

    @Override
    public final void insert(ScheduleEntity schedule) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(schedule);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
