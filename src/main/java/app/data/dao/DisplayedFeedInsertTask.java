/*
 * Callable that upserts a whole array of DisplayedFeedEntity rows through the owning DAO's upsert
 * adapter, inside one transaction. It returns Kotlin's Unit so callers that expect a value get
 * one.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import show.grip.data.database.entities.DisplayedFeedEntity;

public final
class DisplayedFeedInsertTask implements Callable {
    public final DisplayedFeedDaoImpl owner;
    public final DisplayedFeedEntity[] entity;

    public DisplayedFeedInsertTask(DisplayedFeedDaoImpl owner, DisplayedFeedEntity[] entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = owner.database;

        // All entities in the array commit together. An exception skips setTransactionSuccessful,
        // and endTransaction then rolls back the whole batch.
        database.beginTransaction();
        try {
            owner.upsertAdapter.upsert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            database.endTransaction();
        }
    }
}
