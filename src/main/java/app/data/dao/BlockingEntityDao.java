/*
 * Room data-access object for BlockingEntity rows. Inserts and deletes run synchronously, each in
 * its own transaction that commits only once setTransactionSuccessful is reached. getBlocking
 * instead returns a coroutine Flow that re-runs its query whenever the BlockingEntity table
 * changes. Both delete methods borrow a pooled shared statement and hand it back after the
 * transaction ends.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.BlockingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlockingEntityDao extends BlockingDao {
   public final RoomDatabase __db;
   public final EntityInsertAdapter3 __insertionAdapterOfBlockingEntity;
   public final DeleteStatement __preparedStmtOfDeleteByUserId;
   public final DeleteQuery __preparedStmtOfDeleteAll;

   /**
    * The insert adapter and both delete statements are built against the same database whose
    * transactions the methods below open.
    */
   public BlockingEntityDao(InMemoryDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBlockingEntity = new EntityInsertAdapter3(__db, 0);
      this.__preparedStmtOfDeleteByUserId = new DeleteStatement(__db, 0);
      this.__preparedStmtOfDeleteAll = new DeleteQuery(__db, 0);
   }

   @Override
   public final void insert(BlockingEntity blockingEntity) {
      // Room's guard against making a blocking call from inside a suspending transaction; it runs
      // before any transaction is opened.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBlockingEntity.insert(blockingEntity);
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs even when the insert throws, and because the success mark was never set, ending
         // the transaction rolls the write back.
         this.__db.endTransaction();
      }

   }

   @Override
   public final void insertAll(BlockingEntity... blockingEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBlockingEntity.insert(blockingEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void deleteByUserId(String userId) {
      this.__db.assertNotSuspendingTransaction();
      SharedSQLiteStatement _stmtPool = this.__preparedStmtOfDeleteByUserId;
      SupportSQLiteStatement _stmt = _stmtPool.acquire();
      // A null id is bound as SQL NULL rather than rejected.
      if (userId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, userId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Released in finally and only after endTransaction, so the pooled statement is returned
         // even when the delete throws.
         _stmtPool.release(_stmt);
      }

   }

   @Override
   public final void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SharedSQLiteStatement _stmtPool = this.__preparedStmtOfDeleteAll;
      SupportSQLiteStatement _stmt = _stmtPool.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         _stmtPool.release(_stmt);
      }

   }

   @Override
   public final Flow getBlocking(final String blockingUserId) {
      final TreeMap<Integer, RoomSQLiteQuery> _statement = RoomSQLiteQuery.queryPool;
      // The second argument is the count of bind parameters, one for the single placeholder.
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM BlockingEntity WHERE blockingUserId = ?", 1);
      // With a null id the clause becomes blockingUserId = NULL, which is never true in SQL, so
      // the query matches no rows.
      if (blockingUserId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, blockingUserId);
      }

      // false means the query is not wrapped in a transaction, and listing BlockingEntity makes
      // the Flow re-query when that table is invalidated.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"BlockingEntity"}, new BlockingUsersCallable(this, _stmt));
   }
}
