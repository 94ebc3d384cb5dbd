/*
 * The callable that ContentEntityDaoImpl.delete hands to CoroutinesRoom; it passes the whole array
 * to the dao's ContentEntityDeleter (entryInsertAdapter) in one handleMultiple call.
 */
package app.data.local;

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

/**
 * Deletes all given entities inside one transaction, so either every entity is removed or none is.
 */
public final class ContentEntityInsertCallable implements Callable {
    public final ContentEntityDaoImpl dao;
    public final ContentEntity[] entities;

    public ContentEntityInsertCallable(ContentEntityDaoImpl dao, ContentEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.entryInsertAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even on failure; if setTransactionSuccessful was not reached, this rolls the
            // deletions back.
            database.endTransaction();
        }
    }
}
