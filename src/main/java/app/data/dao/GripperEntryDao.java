/*
 * Writes one gripper entry row into the in-memory Room database. A dedicated insert adapter builds
 * and binds the statement, and this class runs each write in its own transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.GripperEntryEntity;

public final class GripperEntryDao implements GripperEntryDao2 {
    public final RoomDatabase __db;
    public final GripperEntryInsertAdapter __insertAdapterOfGripperEntryEntity;
    public final AttributeConverters mutex = AttributeConverters.INSTANCE;

    public GripperEntryDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertAdapterOfGripperEntryEntity = new GripperEntryInsertAdapter(this, database);
    }

    /**
     * Blocking call guarded by Room's check against suspending-transaction contexts. If the
     * adapter throws, the finally block ends the transaction without marking it successful, so
     * nothing is committed.
     */
    @Override
    public final void insert(GripperEntryEntity gripperEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfGripperEntryEntity.insert(gripperEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
