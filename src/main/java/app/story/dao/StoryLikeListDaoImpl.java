/*
 * Room DAO for like lists keyed by entry list id. One method reads a single list through a bound
 * SELECT, and the other upserts an entity inside a transaction. Both hand their work to
 * CoroutinesRoom.execute: the upsert runs as a transaction, and the read gets a cancellation
 * signal.
 */
package app.story.dao;

import app.data.dao.UserEntryOrStoryLikeInsertAdapter;

import android.os.CancellationSignal;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import java.util.concurrent.Callable;

import json.StringListConverter;

import kotlin.Unit;

public final class StoryLikeListDaoImpl implements StoryLikeListDao {
    public final StringListConverter converters = new StringListConverter();
    public final androidx.room.RoomDatabase database;
    /**
     * Pairs an insert adapter with the update adapter, so an upsert inserts the row and, on a
     * unique-key conflict, updates the existing row matched by entryListId instead.
     */
    public final androidx.room.EntityUpsertionAdapter<StoryLikeListEntity> insertAdapter;

    public StoryLikeListDaoImpl(StoryDatabase storyDatabase) {
        this.database = storyDatabase;
        this.insertAdapter = new androidx.room.EntityUpsertionAdapter(new UserEntryOrStoryLikeInsertAdapter(this, storyDatabase, 1), new StoryLikeListUpdateAdapter(this, storyDatabase));
    }

    @Override
    public final Object getLikeList(long entryListId, kotlin.coroutines.Continuation<? super StoryLikeListEntity> continuation) {
        // Acquired with one argument slot, which the next call fills with the entry list id.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM StoryLikeListEntity WHERE entryListId = ?", 1);
        query.bindLong(1, entryListId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        StoryLikeListQuery task = new StoryLikeListQuery(this, query);
        // A read that runs outside a transaction and can be cancelled through the signal; the
        // query task turns the cursor into the result.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, task, continuation);
    }

    @Override
    public final Object upsertLikeList(StoryLikeListEntity storyLikeListEntity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                StoryLikeListDaoImpl dao = StoryLikeListDaoImpl.this;
                // The upsert runs between begin and end. If it throws, the success mark is
                // skipped, and endTransaction in finally rolls the change back.
                dao.database.beginTransaction();
                try {
                    dao.insertAdapter.upsert(storyLikeListEntity);
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                }
            }
        };
        // The true flag makes Room run the callable as a write inside its own transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
