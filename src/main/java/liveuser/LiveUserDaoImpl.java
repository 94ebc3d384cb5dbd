/*
 * Implements LiveUserDao on a Room database. Lookups build a parameterized query and wrap it in an
 * observable Flow. Inserts go through LiveUserInsertionAdapter inside a transaction.
 */
package liveuser;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.user2.LiveUserEntity;

import live.grip.data.core.db.GripLiveInMemoryDatabase;

/**
 * Implementation to use for the dao: LiveUserDao
 */
public final class LiveUserDaoImpl extends LiveUserDao {

    public final RoomDatabase database;
    public final LiveUserInsertionAdapter insertionAdapter;

    public LiveUserDaoImpl(GripLiveInMemoryDatabase database) {
        this.database = database;
        this.insertionAdapter = new LiveUserInsertionAdapter(database, 1);
    }

    @Override
    public final Flow findUserById(String userId) {
        // Acquires a pooled statement with one bind slot; LiveUserQueryCallable releases it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GripLiveUserEntity WHERE userId = ? LIMIT 1", 1);
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }

        // Naming the table lets Room re-run the query and emit again whenever GripLiveUserEntity
        // changes.
        String[] tables = new String[]{"GripLiveUserEntity"};
        LiveUserQueryCallable callable = new LiveUserQueryCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final void insert(LiveUserEntity user) {
        RoomDatabase database = this.database;
        // Throws if called from within a suspending transaction, because this insert path is
        // blocking.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls the insert back when it threw, since
            // setTransactionSuccessful was then never reached.
            database.endTransaction();
        }
    }
}
