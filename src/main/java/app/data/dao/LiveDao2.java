/*
 * Implements LiveDao against a Room database. The constructor prepares an insertion adapter and
 * five reusable statements, and each write method binds its arguments positionally, runs its
 * statement inside a transaction and releases the statement in a finally block. observeLive is the
 * only read path: it fills a pooled query against LiveView and hands it to
 * CoroutinesRoom.createFlow, which re-runs the query whenever Room reports a change to LiveView.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.cache.convert.AttributeConverters;
import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.LiveEntity;
import show.grip.data.database.entities.LocationAttribute;
import androidx.sqlite.db.SupportSQLiteStatement;

// Room generated implementation of LiveDao
public final class LiveDao2 extends LiveDao {
    public final RoomDatabase database;

    public final LiveStoryInsertAdapter liveInsertAdapter;

    public final EntityUpdateQuery updateLiveStatement;

    public final AccUserCountUpdateQuery deleteLiveStatement;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public final LikeCountQuery deleteLiveViewStatement;

    public LiveDao2(final InMemoryDatabase database) {
        this.database = database;
        this.liveInsertAdapter = new LiveStoryInsertAdapter(this, database, 0);
        this.updateLiveStatement = new EntityUpdateQuery(database, 0);
        this.deleteLiveStatement = new AccUserCountUpdateQuery(database);
        this.deleteLiveViewStatement = new LikeCountQuery(database);
        this.deleteByLiveIdStatement = new DeleteStatement(database, 1);
        // An anonymous subclass supplies the parameterless SQL that clears every LiveEntity row.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LiveEntity";
            }
        };
    }

    public final DeleteStatement deleteByLiveIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void delete(final String liveId) {
        // This blocking write throws if it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByLiveIdStatement.acquire();
        // A null liveId is bound as SQL NULL.
        if (liveId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, liveId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByLiveIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insertLive(final LiveEntity story) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Wrapping the single insert in a transaction means it is rolled back if insert throws
            // before setTransactionSuccessful.
            liveInsertAdapter.insert(story);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateLive(final String liveId, final String title, final String curatingUrl,
            final String notice, final ArrayList tagList, final String chatServerHost,
            final long participantCount, final long reservationCount, final LocationAttribute location,
            final boolean liveSupportsSubtitle) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLiveStatement.acquire();
        // Binding order is title, curatingUrl, notice, serialized tagList, chatServerHost,
        // participantCount, reservationCount, location JSON, liveSupportsSubtitle, and liveId
        // last. The placeholders in EntityUpdateQuery's SQL must follow that same order.
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (curatingUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, curatingUrl);
        }
        _argIndex = 3;
        if (notice == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, notice);
        }
        _argIndex = 4;
        // tagList is stored as one string produced by AttributeConverters.serializeList, and if
        // that call returns null, the column is bound to NULL.
        final String _tmp = AttributeConverters.serializeList(tagList);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 5;
        if (chatServerHost == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, chatServerHost);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, participantCount);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, reservationCount);
        _argIndex = 8;
        // location is stored as the JSON string from locationToJson, and a null result is bound as
        // NULL.
        final String _tmp_1 = AttributeConverters.locationToJson(location);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 9;
        // The subtitle flag becomes 1 or 0.
        _stmt.bindLong(_argIndex, liveSupportsSubtitle ? 1 : 0);
        _argIndex = 10;
        if (liveId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, liveId);
        }
        database.beginTransaction();
        try {
            // The returned count lets callers tell whether any row matched liveId, for example 0
            // when none did.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateLiveStatement.release(_stmt);
        }
    }

    @Override
    public void updateLiveStatus(final long liveStatusCount, final String liveId) {
        database.assertNotSuspendingTransaction();
        // Runs deleteLiveStatement's SQL with liveStatusCount in the first slot and liveId in the
        // second, and discards the affected-row count.
        final SupportSQLiteStatement _stmt = deleteLiveStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, liveStatusCount);
        _argIndex = 2;
        if (liveId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, liveId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLiveStatement.release(_stmt);
        }
    }

    @Override
    public Flow observeLive(final String liveId) {
        final TreeMap<Integer, RoomSQLiteQuery> _sql = RoomSQLiteQuery.queryPool;
        // The query is taken from Room's shared pool with one argument slot, matching the single ?
        // in the SQL. LIMIT 1 keeps the result to at most one row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveView WHERE liveId = ? LIMIT 1", 1);
        int _argIndex = 1;
        if (liveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, liveId);
        }
        // The Flow re-runs LiveCursorCallable each time LiveView is invalidated, so collectors see
        // the row as it changes. false means each query run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"LiveView"}, new LiveCursorCallable(this, _statement, 1));
    }

    @Override
    public void updateLiveTitle(final long liveStatusCount, final String liveId) {
        database.assertNotSuspendingTransaction();
        // Uses the same parameter layout as updateLiveStatus but runs deleteLiveViewStatement's
        // SQL.
        final SupportSQLiteStatement _stmt = deleteLiveViewStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, liveStatusCount);
        _argIndex = 2;
        if (liveId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, liveId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLiveViewStatement.release(_stmt);
        }
    }
}
