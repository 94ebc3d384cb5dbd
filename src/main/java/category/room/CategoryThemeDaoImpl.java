package category.room;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import sortdialog.SortDialogInvoker;

import co.dalleno.category.home.data.source.local.database.CategoryHomeDatabase;

import flow.Flow6;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class CategoryThemeDaoImpl implements CategoryThemeDao {
    public final RoomDatabase database;

    public final CategoryThemeInsertAdapter insertAdapter;

    public final CategoryThemeDeleteAllStatement deleteStatement;

    public CategoryThemeDaoImpl(CategoryHomeDatabase database) {
        this.database = database;
        insertAdapter = new CategoryThemeInsertAdapter(database, 1);
        deleteStatement = new CategoryThemeDeleteAllStatement(database);
    }

    @Override
    public Object insertAll(List themeEntities, CategoryThemeDaoClearAndInsertAllContinuation continuation) {
        return CoroutinesRoom.execute(database, new CategoryThemeInsertAllCallable(this,
                themeEntities), continuation);
    }

    @Override
    public Object deleteAll(CategoryThemeDaoClearAndInsertAllContinuation continuation) {
        return CoroutinesRoom.execute(database, new CategoryThemeDeleteAllCallable(this),
                continuation);
    }

    @Override
    public Flow6 observeAll() {
        // Reads the shared query pool before acquiring a query from it.
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // No arguments are bound, so zero bind slots are requested.
        RoomSQLiteQuery statement = RoomSQLiteQuery.Companion.acquire(0, "SELECT `CategoryThemeEntity`.`idx` AS `idx`, `CategoryThemeEntity`.`sequence` AS `sequence`, `CategoryThemeEntity`.`backgroundImageUrl` AS `backgroundImageUrl` FROM CategoryThemeEntity");
        // Only CategoryThemeEntity is watched; writes to it make the flow query again.
        return CoroutinesRoom.createFlow(database, false,new String[]{"CategoryThemeEntity"}, new CategoryThemeQueryCallable(this, statement));
    }

    @Override
    public Object clearAndInsertAll(ArrayList themeEntities, TransactionContinuation continuation) {
        // Clearing and reinserting run in one transaction, so observers never see the emptied
        // table.
        return RoomDatabaseKt.withTransaction(database, new SortDialogInvoker(4, this, themeEntities), continuation);
    }
}
