package app.booster.dao;

import androidx.room.F_2;
import androidx.room.t_2;
import androidx.room.x_2;

import app.data.dao.MultiEntityInsertAdapter;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import f4.f_2;

import java.util.ArrayList;

public final class BoosterProductDaoImpl extends ProductListUpdater {

      public final t_2 database;

      public final MultiEntityInsertAdapter insertAdapter;

      public final DeleteAllProductsStatement deleteStatement;

      public BoosterProductDaoImpl(final BoosterInMemoryDatabase database) {
            this.database = database;
            this.insertAdapter = new MultiEntityInsertAdapter(database, 3);
            this.deleteStatement = new DeleteAllProductsStatement(database);
      }

      @Override
      public void update(final ArrayList products) {
            // Wraps the base update in one transaction, so that its inner calls either commit
            // together or roll back together.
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
                  this.insertAdapter.g(products);
                  this.database.setTransactionSuccessful();
            } finally {
                  this.database.endTransaction();
            }
      }

      @Override
      public void clearProducts() {
            this.database.assertNotSuspendingTransaction();
            // The statement is taken from a shared pool and returned in finally.
            final f_2 _stmt = this.deleteStatement.a();
            this.database.beginTransaction();
            try {
                  _stmt.o();
                  this.database.setTransactionSuccessful();
            } finally {
                  this.database.endTransaction();
                  // The statement is returned even when the delete throws.
                  this.deleteStatement.c(_stmt);
            }
      }

      @Override
      public Vy.w_2 getProductsSource() {
            final String _sql = "SELECT * FROM BoosterProductEntity";
            // Zero bind arguments, since the query has no placeholders.
            final x_2 _statement = x_2.a_2.a(0, _sql);
            // Emits again on every change to the product table.
            return F_2.a(
                  this.database, false, new String[]{"BoosterProductEntity"}, new BoosterProductCall(this, _statement)
            );
      }
}
