/*
 * Writes and reads BoosterProductEntity rows in the in-memory booster database. showProducts
 * inserts a batch, clearProducts deletes every row, update runs the inherited update inside one
 * transaction, and getProductsSource returns a flowable over all rows. Each write opens its own
 * transaction. Because SQLite transactions nest, any of these writes issued from within update
 * joins its transaction rather than committing alone.
 */
package app.booster.dao;

import app.data.dao.RoomFlowables;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.MultiEntityInsertAdapter;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class BoosterProductDaoImpl extends ProductListUpdater {

      public final RoomDatabase database;

      public final MultiEntityInsertAdapter insertAdapter;

      public final DeleteAllProductsStatement deleteStatement;

      public BoosterProductDaoImpl(final BoosterInMemoryDatabase database) {
            this.database = database;
            this.insertAdapter = new MultiEntityInsertAdapter(database, 3);
            this.deleteStatement = new DeleteAllProductsStatement(database);
      }

      @Override
      public void update(final ArrayList products) {
            this.database.beginTransaction();
            try {
                  super.update(products);
                  this.database.setTransactionSuccessful();
            } finally {
                  this.database.endTransaction();
            }
      }

      @Override
      public void showProducts(final ArrayList products) {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                  this.insertAdapter.insert(products);
                  this.database.setTransactionSuccessful();
            } finally {
                  this.database.endTransaction();
            }
      }

      @Override
      public void clearProducts() {
            this.database.assertNotSuspendingTransaction();
            // The shared statement is acquired before the transaction and released in finally
            // after endTransaction, so it goes back for reuse whether or not the delete succeeds.
            final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
            this.database.beginTransaction();
            try {
                  _stmt.executeUpdateDelete();
                  this.database.setTransactionSuccessful();
            } finally {
                  this.database.endTransaction();
                  this.deleteStatement.release(_stmt);
            }
      }

      @Override
      public io.reactivex.rxjava3.core.Flowable getProductsSource() {
            final String _sql = "SELECT * FROM BoosterProductEntity";
            // Zero bind arguments; the query goes to BoosterProductCall, which releases it in its
            // finalize rather than here.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            return RoomFlowables.createFlowable(
                  this.database, false, new String[]{"BoosterProductEntity"}, new BoosterProductCall(this, _statement)
            );
      }
}
