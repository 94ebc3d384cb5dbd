/*
 * Implements ContentDao for ContentEntity rows: deletes and upserts run through
 * CoroutinesRoom.execute inside explicit transactions, and tab-wide deletion runs inside
 * RoomDatabaseKt.withTransaction. Reads query the ContentEntryView view, either once or as a Flow.
 * The constructor builds the adapters that the helper callables reach back for through this
 * object's public fields.
 */
package app.data.local;

import app.data.dao.ReviewAndContentInsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import converter.ContentTypeMapper;

public final class ContentEntityDaoImpl implements ContentDao {
    public final ContentTypeMapper converters;
    public final ContentEntityDeleter entryInsertAdapter;
    public final RoomDatabase database;
    /**
     * Used only by insertAll. Room's EntityUpsertionAdapter tries the insert adapter first and, on
     * a unique-constraint conflict, runs the update adapter for that entity instead.
     */
    public final EntityUpsertionAdapter<ContentEntity> contentEntityUpsertAdapter;

    public ContentEntityDaoImpl(RecommendedContentInMemoryDatabase database) {
        this.converters = new ContentTypeMapper();
        this.database = database;
        // Despite its field name, this ContentEntityDeleter is the adapter delete writes
        // through.
        this.entryInsertAdapter = new ContentEntityDeleter(database, 0);
        this.contentEntityUpsertAdapter = new EntityUpsertionAdapter<>(
                new ReviewAndContentInsertAdapter(this, database, 1),
                new ContentEntityUpdateAdapter(this, database)
        );
    }

    @Override
    public final Object delete(ContentEntity[] entities, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable on its transaction dispatcher, since
        // ContentEntityInsertCallable opens a transaction of its own.
        return CoroutinesRoom.execute(database, true, new ContentEntityInsertCallable(this, entities), continuation);
    }

    @Override
    public final Object insertAll(ContentEntity[] entities, Continuation<? super Unit> continuation) {
        ContentEntityDaoImpl self = this;
        Callable<Unit> task = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RoomDatabase transactionDatabase = self.database;
                RoomDatabase database = transactionDatabase;
                // The explicit transaction means the whole array is upserted or none of it is. If
                // upsert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls back.
                database.beginTransaction();
                try {
                    self.contentEntityUpsertAdapter.upsert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object deleteAllInTab(long entryListId, Continuation<? super Unit> continuation) {
        ContentEntityDaoImpl self = this;
        TabEntityActionLambda action = new TabEntityActionLambda(self, entryListId);
        // The work for entryListId lives in TabEntityActionLambda; withTransaction suspends until
        // its steps have committed together or rolled back.
        return RoomDatabaseKt.withTransaction(database, action, continuation);
    }

    @Override
    public final Object getAllInTab(long entryListId, Continuation<? super java.util.List<ContentEntity>> continuation) {
        // The statement comes from Room's shared pool with one argument slot. ContentEntityQuery
        // releases it after its single run, so a fresh one is acquired on every call.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentEntryView WHERE entryListId =?", 1);
        statement.bindLong(1, entryListId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        ContentEntityQuery query = new ContentEntityQuery(this, statement);
        return CoroutinesRoom.execute(database, false, cancellationSignal, query, continuation);
    }

    @Override
    public final Flow observeAllInTab(long entryListId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentEntryView WHERE entryListId =?", 1);
        statement.bindLong(1, entryListId);
        ContentEntryViewQuery query = new ContentEntryViewQuery(this, statement);
        String[] tableNames = new String[]{"ContentEntryView"};
        // Room's invalidation tracker re-runs the query for a new emission whenever
        // ContentEntryView is reported changed. The statement is not released here because every
        // emission reuses it.
        return CoroutinesRoom.createFlow(database, false, tableNames, query);
    }
}
