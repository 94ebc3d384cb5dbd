/*
 * Reads and writes rows for one liveId through Room, against the database passed to the
 * constructor. Each write that uses a shared compiled statement first asserts it is not inside a
 * suspending transaction. It then borrows the statement and binds arguments by 1-based position,
 * using SQL NULL for null values. It runs the statement in its own transaction, and a finally
 * block ends the transaction and returns the statement. The two reads bind liveId into a pooled
 * RoomSQLiteQuery and hand it to a callable: one runs as a coroutine call, the other as a Flowable
 * watching GalnoToView.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.os.CancellationSignal;

import app.cache.convert.AttributeConverters;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.GalnoToEntity;
import show.grip.data.database.entities.LocationAttribute;

/**
 * Single-table access to GalnoToEntity. Every write follows the same sequence: borrow the
 * prepared statement, bind, run it in its own transaction, then hand it back.
 */
public final class GalnoToDaoImpl extends GalnoToDao {
   /**
    * Shared converter instance that turns the category list and the location into strings before
    * they are bound in updateGalnoTo.
    */
   public final AttributeConverters converters = AttributeConverters.INSTANCE;
   public final androidx.room.RoomDatabase database;
   public final MultiEntityInsertAdapter2 insertAdapter;
   public final DeleteOrDecrementQuery deleteGalnoToStatement;
   public final MixedUpdateStatement updateLocationStatement;
   public final MixedDeleteUpdateStatement updateCastStatusStatement;
   public final LikeUpdateStatement deleteCastEntryStatement;

   /**
    * Every statement holder is built against this same database, so each write below runs on the
    * instance passed in here.
    */
   public GalnoToDaoImpl(InMemoryDatabase database) {
      this.database = database;
      this.insertAdapter = new MultiEntityInsertAdapter2(this, database, 0);
      this.deleteGalnoToStatement = new DeleteOrDecrementQuery(database, 0);
      this.updateLocationStatement = new MixedUpdateStatement(database, 0);
      new MultiQueryStatement(database, 1);
      this.updateCastStatusStatement = new MixedDeleteUpdateStatement(database, 0);
      this.deleteCastEntryStatement = new LikeUpdateStatement(database, 0);
   }

   @Override
   public final void deleteGalnoTo(String liveId) {
      // This is Room's guard against calling this blocking write from inside a suspending
      // transaction.
      this.database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement statementHolder = this.deleteGalnoToStatement;
      SupportSQLiteStatement statement = statementHolder.acquire();
      if (liveId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, liveId);
      }

      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back. Release runs in either case, so the shared statement can be
      // borrowed again.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statementHolder.release(statement);
      }
   }

   @Override
   public final Object saveGalnoTo(String liveId, Continuation continuation) {
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      // Takes a pooled query with one argument slot. LIMIT 1 means at most one row's region comes
      // back.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT region FROM GalnoToEntity WHERE liveId = ? LIMIT 1", 1);
      if (liveId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, liveId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      // Runs the callable with inTransaction false. The CancellationSignal lets the read be
      // interrupted when the calling coroutine is cancelled.
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new MultiQueryCallable(this, query, 2), continuation);
   }

   @Override
   public final io.reactivex.rxjava3.core.Flowable<show.grip.data.database.views.GalnoToView> observeGalnoTo(String liveId) {
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      // Takes a pooled query with one argument slot, filled with liveId or SQL NULL below.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM GalnoToView WHERE liveId = ? LIMIT 1", 1);
      if (liveId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, liveId);
      }

      // The table list names what is watched, so the flow re-emits after any write to
      // GalnoToView.
      return RoomFlowables.createFlowable(this.database, false, new String[]{"GalnoToView"}, new DatabaseQueryTask(2, this, query));
   }

   @Override
   public final int updateGalnoTo(String liveId, String title, String coverUrl, String notice, ArrayList categorySeqList,
         long startTime, long endTime, LocationAttribute location) {
      this.database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement statementHolder = this.updateLocationStatement;
      SupportSQLiteStatement statement = statementHolder.acquire();
      // Slots 1 to 7 carry the new values and slot 8 carries liveId. This order must match the
      // placeholders in the statement's SQL, or values land in the wrong columns.
      if (title == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, title);
      }

      if (coverUrl == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, coverUrl);
      }

      if (notice == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, notice);
      }

      // The list is stored as converter-produced text. A null result from the converter is bound
      // as SQL NULL rather than as a string.
      String listJson = this.converters.serializeList(categorySeqList);
      if (listJson == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, listJson);
      }

      // Start and end times are primitives, so they are bound directly with no null case.
      statement.bindLong(5, startTime);
      statement.bindLong(6, endTime);
      String locationJson = this.converters.locationToJson(location);
      if (locationJson == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, locationJson);
      }

      if (liveId == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, liveId);
      }

      this.database.beginTransaction();

      int updatedRows;
      try {
         // executeUpdateDelete reports how many rows changed, for example 0 when no row took the
         // update, and the method returns that count.
         updatedRows = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statementHolder.release(statement);
      }

      return updatedRows;
   }

   @Override
   public final void updateCastStatus(long value, String liveId) {
      this.database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement statementHolder = this.updateCastStatusStatement;
      SupportSQLiteStatement statement = statementHolder.acquire();
      // value goes in slot 1 and liveId in slot 2, matching the statement's placeholder order.
      statement.bindLong(1, value);
      if (liveId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, liveId);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statementHolder.release(statement);
      }
   }

   @Override
   public final void deleteCastEntry(long value, String liveId) {
      this.database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement statementHolder = this.deleteCastEntryStatement;
      SupportSQLiteStatement statement = statementHolder.acquire();
      // Same slot order as updateCastStatus: value first, liveId second.
      statement.bindLong(1, value);
      if (liveId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, liveId);
      }

      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statementHolder.release(statement);
      }
   }

   @Override
   public final void insertGalnoToEntity(GalnoToEntity entity) {
      // No statement is borrowed here because the insert adapter binds the entity itself. The
      // transaction makes that insert all-or-nothing.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
