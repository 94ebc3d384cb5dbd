/*
 * Inserts schedule entries and deletes them by id through Room. Each write checks that no
 * suspending transaction is active and runs in its own transaction. The delete reuses one shared
 * prepared statement.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ScheduleEntryEntity;
import app.cache.convert.AttributeConverters;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleEntryDao2 implements ScheduleEntryDao {
    public final AttributeConverters __converters = AttributeConverters.INSTANCE;
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter3 __insertionAdapterOfScheduleEntryEntity;
    public final ScheduleEntryDeleteAdapter __preparedStmtOfDelete;

    public ScheduleEntryDao2(InMemoryDatabase inMemoryDatabase) {
        this.__db = inMemoryDatabase;
        // The adapter receives this DAO as well as the database, and kind 2 selects its insert
        // statement.
        this.__insertionAdapterOfScheduleEntryEntity = new MultiEntityInsertAdapter3(this, inMemoryDatabase, 2);
        this.__preparedStmtOfDelete = new ScheduleEntryDeleteAdapter(inMemoryDatabase);
    }

    @Override // app.data.dao.ScheduleEntryDao
    public final void deleteScheduleEntryById(String id) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        ScheduleEntryDeleteAdapter scheduleEntryDeleteAdapter = this.__preparedStmtOfDelete;
        // The shared statement is acquired for this call and must go back through release, which
        // the finally block does even when the delete throws.
        SupportSQLiteStatement statement = scheduleEntryDeleteAdapter.acquire();
        // A null id is bound as SQL NULL at placeholder 1, and any other id as text.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Binding happens before the transaction opens. Only the execution is inside it, so a
        // failure rolls back the delete.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            scheduleEntryDeleteAdapter.release(statement);
        }
    }

    @Override // app.data.dao.ScheduleEntryDao
    public final void insertScheduleEntry(ScheduleEntryEntity scheduleEntryEntity) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The entity is written through the adapter, and the transaction commits only if the
            // insert returns normally.
            this.__insertionAdapterOfScheduleEntryEntity.insert(scheduleEntryEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
