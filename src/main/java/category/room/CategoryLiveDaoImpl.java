/*
 * Implements CategoryLiveDao for the CategoryLiveEntity table on a Room database. insertAll and
 * deleteAll wrap a Callable and hand it to CoroutinesRoom.execute with the in-transaction flag
 * set. observeAll builds a Flow that reruns a query callable whenever the CategoryLiveEntity table
 * changes. replaceAll runs the interface's default replaceAll inside withTransaction, so its steps
 * commit or roll back as one unit. The database, insert adapter and delete statement are created
 * once here and read by each callable through its dao field.
 */
package category.room;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import app.data.local.TabEntityInserter;

import co.dalleno.category.home.data.source.local.database.CategoryHomeDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class CategoryLiveDaoImpl implements CategoryLiveDao {
    public final RoomDatabase database;

    public final TabEntityInserter insertAdapter;

    public final CategoryLiveDeleteAllStatement deleteStatement;

    public CategoryLiveDaoImpl(CategoryHomeDatabase database) {
        this.database = database;
        insertAdapter = new TabEntityInserter(database, 1);
        deleteStatement = new CategoryLiveDeleteAllStatement(database);
    }

    @Override
    public Object insertAll(List tabEntities,
                            Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CategoryLiveInsertAllCallable(this,
                tabEntities), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CategoryLiveDeleteAllCallable(this),
                continuation);
    }

    @Override
    public Flow observeAll() {
        // Reads the shared query pool before acquiring a query from it.
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // No bind arguments. The acquired query is released in CategoryLiveQueryCallable.finalize,
        // not here, because the Flow may run it many times.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `CategoryLiveEntity`.`idx` AS `idx`, `CategoryLiveEntity`.`sequence` AS `sequence`, `CategoryLiveEntity`.`name` AS `name`, `CategoryLiveEntity`.`isLive` AS `isLive` FROM CategoryLiveEntity", 0);
        // false means the read is not wrapped in a transaction. The table name array tells Room
        // which table's changes retrigger the query.
        return CoroutinesRoom.createFlow(database, false,new String[]{"CategoryLiveEntity"}, new CategoryLiveQueryCallable(this, statement));
    }

    @Override
    public Object replaceAll(List entities, Continuation continuation) {
        // The default method is reached through super, so the whole replace runs inside one
        // transaction on this database.
        return RoomDatabaseKt.withTransaction(database, c -> CategoryLiveDao.super.replaceAll(entities, (Continuation) c), continuation);
    }
}
