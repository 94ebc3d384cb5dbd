package app.story.dao;

import app.data.dao.UserEntryOrStoryLikeInsertAdapter;

import android.os.CancellationSignal;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import java.util.concurrent.Callable;

import json.StringListConverter;

import rz.I_2;

/**
 * Room access for StoryLikeListEntity rows.
 */
public final class StoryLikeListDaoImpl implements StoryLikeListDao {
    public final StringListConverter converters = new StringListConverter();
    public final androidx.room.t_2 database;
    public final androidx.room.l_2<StoryLikeListEntity> insertAdapter;

    public StoryLikeListDaoImpl(StoryDatabase storyDatabase) {
        this.database = storyDatabase;
        // Pairs an insert adapter with an update adapter so a conflicting insert becomes an
        // update.
        this.insertAdapter = new androidx.room.l_2<>(new UserEntryOrStoryLikeInsertAdapter(this, storyDatabase, 1), new StoryLikeListUpdateAdapter(this, storyDatabase));
    }

    @Override
    public final Object getLikeList(long entryListId, LikeListContinuation continuation) {
        // Takes one bound argument, the entryListId.
        androidx.room.x_2 query = androidx.room.x_2.a_2.a(1, "SELECT * FROM StoryLikeListEntity WHERE entryListId = ?");
        query.r0(1, entryListId);
        // Lets the query be cancelled when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        StoryLikeListQueryTask task = new StoryLikeListQueryTask(this, query);
        return androidx.room.f_2.b(this.database, cancellationSignal, task, continuation);
    }

    @Override
    public final Object upsertLikeList(StoryLikeListEntity storyLikeListEntity, vz.d_2<? super I_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                StoryLikeListDaoImpl dao = StoryLikeListDaoImpl.this;
                dao.database.beginTransaction();
                try {
                    // Upserts inside a transaction so the insert-then-update pair is atomic.
                    dao.insertAdapter.c(storyLikeListEntity);
                    dao.database.setTransactionSuccessful();
                    return I_2.a;
                } finally {
                    dao.database.endTransaction();
                }
            }
        };
        return androidx.room.f_2.c(this.database, callable, continuation);
    }
}
