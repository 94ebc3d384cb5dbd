package splash.data.local;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.splash.data.source.local.database.SplashDatabase;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import core.Unit;

import app.splash.repository.LoadSplashesContinuation;

import continuations.Continuation2;

import sqlite.SqliteStatement;

/**
 * Room DAO for SplashEntity; every write runs inside a transaction on the shared database.
 */
public final class SplashDaoImpl implements SplashDao {
    public final RoomDatabase database;
    public final SplashDeleteStatements deleteAdapter;
    public final SplashInsertAdapter insertAdapter;

    public SplashDaoImpl(SplashDatabase database) {
        this.database = database;
        // The int given to the insert adapter is passed on to its base class.
        this.insertAdapter = new SplashInsertAdapter(database, 1);
        // kind 0 selects the DELETE FROM SplashEntity statement.
        this.deleteAdapter = new SplashDeleteStatements(database, 0);
    }

    @Override
    public Object loadSplashes(LoadSplashesContinuation pagingSouce) {
        TreeMap<Integer, RoomSQLiteQuery> queryCache = RoomSQLiteQuery.o;
        // The query has zero bind arguments; the column aliases keep the order
        // SplashSelectCallable reads them in.
        RoomSQLiteQuery query = RoomSQLiteQuery.a_2.a(0, "SELECT `SplashEntity`.`sequence` AS `sequence`, `SplashEntity`.`imageUrl` AS `imageUrl`, `SplashEntity`.`isSlideAnimationRequired` AS `isSlideAnimationRequired`, `SplashEntity`.`activatedTimestamp` AS `activatedTimestamp`, `SplashEntity`.`deactivatedTimestamp` AS `deactivatedTimestamp` FROM SplashEntity");
        SplashSelectCallable callable = new SplashSelectCallable(this, query);
        // A new CancellationSignal is made per call, so cancelling the coroutine can stop this
        // query.
        return CoroutinesRoom.b(this.database, new CancellationSignal(), callable, pagingSouce);
    }

    @Override
    public Object insertAll(ArrayList splashEntites, Continuation2 continuation) {
        return CoroutinesRoom.c(this.database, new InsertListCallable(this, splashEntites), continuation);
    }

    @Override
    public Object deleteAll(Continuation2<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens and released in finally
                // even when the delete throws.
                SqliteStatement statement = deleteAdapter.a();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction before the statement goes back, and rolls back if
                    // setTransactionSuccessful was not reached.
                    database.endTransaction();
                    deleteAdapter.c(statement);
                }
            }
        };
        return CoroutinesRoom.c(this.database, callable, continuation);
    }
}
