package app.data.local;

import app.data.dao.ReviewAndContentInsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.f_2;
import androidx.room.l_2;
import androidx.room.v_2;
import androidx.room.x_2;

import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import converter.ContentTypeMapper;

/**
 * Room-style DAO for ContentEntity; reads go through ContentEntryView filtered by entryListId.
 */
public final class ContentEntityDaoImpl implements ContentDao {
    public final ContentTypeMapper converters;
    public final ContentEntityDeleter entryInsertAdapter;
    public final RoomDatabase database;
    public final l_2<ContentEntity> contentEntityUpsertAdapter;

    public ContentEntityDaoImpl(RecommendedContentInMemoryDatabase database) {
        this.converters = new ContentTypeMapper();
        this.database = database;
        // Despite its field name, this ContentEntityDeleter is the adapter insertAll writes
        // through.
        this.entryInsertAdapter = new ContentEntityDeleter(database, 0);
        // Pairs an insert adapter with the update adapter so rows can be inserted or updated by
        // one call.
        this.contentEntityUpsertAdapter = new l_2<>(
                new ReviewAndContentInsertAdapter(this, database, 1),
                new ContentEntityUpdateAdapter(this, database)
        );
    }

    @Override
    public final Object insertAll(ContentEntity[] entities, ContentEntityQueryContinuation continuation) {
        return f_2.c(database, new ContentEntityInsertCallable(this, entities), continuation);
    }

    @Override
    public final Object deleteAll(ContentEntity[] entities, Continuation<? super Unit> continuation) {
        ContentEntityDaoImpl self = this;
        Callable<Unit> task = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RoomDatabase transactionDatabase = self.database;
                RoomDatabase database = transactionDatabase;
                database.beginTransaction();
                try {
                    self.contentEntityUpsertAdapter.d(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return f_2.c(database, task, continuation);
    }

    @Override
    public final Object deleteAllInTab(long entryListId, Continuation<? super Unit> continuation) {
        ContentEntityDaoImpl self = this;
        TabEntityActionLambda action = new TabEntityActionLambda(self, entryListId);
        // Removal for one tab is delegated to TabEntityActionLambda with the tab's entryListId.
        return v_2.a(database, action, continuation);
    }

    @Override
    public final Object getAllInTab(long entryListId, ContentEntityQueryContinuation continuation) {
        // One bind slot, filled with entryListId on the next line; the statement is released by
        // ContentEntityQuery when it finishes.
        x_2 statement = x_2.a_2.a(1, "SELECT * FROM ContentEntryView WHERE entryListId =?");
        statement.r0(1, entryListId);
        // A fresh signal per call lets a cancelled coroutine stop this query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ContentEntityQuery query = new ContentEntityQuery(this, statement);
        return f_2.b(database, cancellationSignal, query, continuation);
    }

    @Override
    public final Flow observeAllInTab(long entryListId) {
        x_2 statement = x_2.a_2.a(1, "SELECT * FROM ContentEntryView WHERE entryListId =?");
        statement.r0(1, entryListId);
        ContentEntryViewQuery query = new ContentEntryViewQuery(this, statement);
        String[] tableNames = new String[]{"ContentEntryView"};
        // Re-runs the query whenever ContentEntryView is reported as changed; the statement lives
        // as long as the query object, which releases it in finalize.
        return f_2.a(database, false, tableNames, query);
    }
}
