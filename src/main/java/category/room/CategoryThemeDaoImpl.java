/*
 * Implements CategoryThemeDao for the CategoryThemeEntity table on a Room database. insertAll and
 * deleteAll run callables through CoroutinesRoom.execute, and each callable opens its own
 * transaction. observeAll returns a Flow that rereads the table with CategoryThemeQueryCallable
 * after each change to it. replaceAll runs the interface's default replaceAll inside
 * withTransaction, so its steps commit or roll back as one unit.
 */
package category.room;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;


import co.dalleno.category.home.data.source.local.database.CategoryHomeDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class CategoryThemeDaoImpl implements CategoryThemeDao {
    public final RoomDatabase database;

    public final CategoryThemeInsertAdapter insertAdapter;

    public final CategoryThemeDeleteAllStatement deleteStatement;

    public CategoryThemeDaoImpl(CategoryHomeDatabase database) {
        this.database = database;
        // The adapter binds an idx of 0 as NULL through nullif. Because its insert is INSERT OR
        // ABORT, a conflicting row throws and rolls back the whole insertAll batch.
        insertAdapter = new CategoryThemeInsertAdapter(database, 1);
        deleteStatement = new CategoryThemeDeleteAllStatement(database);
    }

    @Override
    public Object insertAll(List themeEntities, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CategoryThemeInsertAllCallable(this,
                themeEntities), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CategoryThemeDeleteAllCallable(this),
                continuation);
    }

    @Override
    public Flow observeAll() {
        // Reads the shared query pool before acquiring a query from it.
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Columns are read by position in CategoryThemeQueryCallable: idx, sequence,
        // backgroundImageUrl. The query is released in that callable's finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `CategoryThemeEntity`.`idx` AS `idx`, `CategoryThemeEntity`.`sequence` AS `sequence`, `CategoryThemeEntity`.`backgroundImageUrl` AS `backgroundImageUrl` FROM CategoryThemeEntity", 0);
        // false means no transaction around the read. Changes to CategoryThemeEntity rerun the
        // callable.
        return CoroutinesRoom.createFlow(database, false,new String[]{"CategoryThemeEntity"}, new CategoryThemeQueryCallable(this, statement));
    }

    @Override
    public Object replaceAll(List themeEntities, Continuation continuation) {
        // Calling through super keeps the default replace inside this single transaction.
        return RoomDatabaseKt.withTransaction(database, c -> CategoryThemeDao.super.replaceAll(themeEntities, (Continuation) c), continuation);
    }
}
