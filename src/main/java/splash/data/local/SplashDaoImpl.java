/*
 * Room data access for splash rows: each call wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which suspends the caller until the result is ready. The database is
 * shared by the insert adapter, the delete statement and the callables, which reach it through
 * this object's fields.
 */
package splash.data.local;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.splash.data.source.local.database.SplashDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.splash.data.source.local.model.SplashEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SplashDaoImpl implements SplashDao {
    public final RoomDatabase database;
    public final SplashDeleteStatements deleteAdapter;
    public final SplashInsertAdapter insertAdapter;

    public SplashDaoImpl(SplashDatabase database) {
        this.database = database;
        this.insertAdapter = new SplashInsertAdapter(database);
        // Kind 0 makes this statement DELETE FROM SplashEntity, so deleteAll clears the table.
        this.deleteAdapter = new SplashDeleteStatements(database, 0);
    }

    @Override
    public Object loadSplashes(Continuation<? super List<SplashEntity>> pagingSouce) {
        // The query takes no bound arguments; SplashSelectCallable releases it once the cursor has
        // been read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `SplashEntity`.`sequence` AS `sequence`, `SplashEntity`.`imageUrl` AS `imageUrl`, `SplashEntity`.`isSlideAnimationRequired` AS `isSlideAnimationRequired`, `SplashEntity`.`activatedTimestamp` AS `activatedTimestamp`, `SplashEntity`.`deactivatedTimestamp` AS `deactivatedTimestamp` FROM SplashEntity", 0);
        SplashSelectCallable callable = new SplashSelectCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), callable, pagingSouce);
    }

    @Override
    public Object insertAll(List<SplashEntity> splashEntites, Continuation<? super Unit> continuation) {
        // Passing true marks the call as transactional for Room, and InsertListCallable also opens
        // its own transaction around the list.
        return CoroutinesRoom.execute(this.database, true, new InsertListCallable(this, splashEntites), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The statement is released after the transaction ends, even when the delete
                    // throws, so the shared statement always goes back to the adapter.
                    database.endTransaction();
                    deleteAdapter.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
