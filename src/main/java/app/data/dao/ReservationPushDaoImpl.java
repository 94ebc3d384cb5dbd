/*
 * Stores reservation push rows in the in-memory Room database. It inserts them one at a time or in
 * batches, deletes them by tag, by reservation id or all at once, and observes reservation ids for
 * a user as a Flow. Each write checks that no suspending transaction is open and then runs in its
 * own transaction. The delete methods borrow a prepared statement from their holder and always
 * return it after the transaction ends.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ReservationPushEntity;

import androidx.room.RoomDatabase;

public final class ReservationPushDaoImpl extends ReservationPushDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter3 insertAdapter;

  public final DeleteStatement deleteByIdQuery;

  public final DeleteQuery deleteByReservationIdQuery;

  public final DeleteEntryListStatement deleteAllQuery;

  public ReservationPushDaoImpl(InMemoryDatabase database) {
    this.database = database;
    // The adapter and the three delete statement holders are all built over the same database, so
    // their writes share its transaction state.
    this.insertAdapter = new EntityInsertAdapter3(database, 2);
    this.deleteByIdQuery = new DeleteStatement(database, 2);
    this.deleteByReservationIdQuery = new DeleteQuery(database, 1);
    this.deleteAllQuery = new DeleteEntryListStatement(database, 1);
  }

  @Override
  public void insert(final ReservationPushEntity reservation) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(reservation);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final ReservationPushEntity... reservation) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(reservation);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByTag(final String id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and released in the
    // finally block after it ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdQuery.acquire();
    int _argIndex = 1;
    // The id argument goes to the holder named deleteByIdQuery; a null id binds SQL NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdQuery.release(_stmt);
    }
  }

  @Override
  public void deleteByReservationId(final String reservationId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByReservationIdQuery.acquire();
    int _argIndex = 1;
    // A null reservation id binds SQL NULL and therefore matches no rows.
    if (reservationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reservationId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByReservationIdQuery.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // This binds no arguments and runs the statement as is inside one transaction.
    final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeByUserId(final String userId) {
    // Only the reservation id column is selected, so the Flow emits what StringListQueryCallable
    // reads from that single column.
    final String _sql = "SELECT reservationPushReservationId FROM ReservationPushEntity WHERE reservationPushUserId = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // CoroutinesRoom.createFlow runs the callable again each time the ReservationPushEntity table
    // changes. Outside a transaction, that means a new result follows every insert or delete made
    // by this DAO.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"ReservationPushEntity"}, new StringListQueryCallable(this, _statement));
  }
}
