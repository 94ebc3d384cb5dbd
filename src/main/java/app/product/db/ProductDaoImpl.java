/*
 * A Room implementation of the product DAO over the in-memory database. observeAll builds a SELECT
 * with no arguments and wraps it in a Flow that runs the query again whenever
 * GripLiveProductEntity changes. deleteAll and insertAll block and run inside their own
 * transactions, using a delete statement and an insert adapter created once per DAO.
 */
package app.product.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.ThemeEntryInsertAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;

import live.grip.data.core.db.GripLiveInMemoryDatabase;
import live.grip.data.product.model.entity.GripLiveProductEntity;

import org.jetbrains.annotations.NotNull;

public final class ProductDaoImpl extends ProductDao {

    public final RoomDatabase database;

    public final ThemeEntryInsertAdapter insertAdapter;

    public final DeleteAllProductsStatement deleteStatement;

    public ProductDaoImpl(GripLiveInMemoryDatabase database) {
        this.database = database;
        this.insertAdapter = new ThemeEntryInsertAdapter(database,1);
        this.deleteStatement = new DeleteAllProductsStatement(database);
    }

    @NotNull
    @Override
    public  Flow<List<GripLiveProductEntity>> observeAll() {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT `GripLiveProductEntity`.`productId` AS `productId`, `GripLiveProductEntity`.`productImageUrl` AS `productImageUrl` FROM GripLiveProductEntity";
        // There are no bind arguments, and the pooled query is released by the callable's
        // finalizer rather than here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs each query outside a transaction, and the table-name array tells Room which
        // invalidations run the callable again.
        return CoroutinesRoom.createFlow(database,false,new String[]{"GripLiveProductEntity"},new ProductEntityCallable(this,_statement));
    }

    @Override
    public  void deleteAll() {
        // This fails fast when called inside a suspending transaction, where a blocking
        // transaction is not allowed.
        this.database .assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This is reached only if the delete does not throw; otherwise endTransaction rolls
            // the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement returns to the shared slot even when the delete fails.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(final ArrayList products) {
        this.database .assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole batch goes in one transaction, so an exception partway leaves none of it
            // committed.
            this.insertAdapter.insert(products);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    }
