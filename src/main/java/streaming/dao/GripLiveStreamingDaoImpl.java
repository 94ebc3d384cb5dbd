/*
 * Implements GripLiveStreamingDao on Room. Each blocking write follows the same steps: assert that
 * no suspending transaction is active, take the prepared statement from its SharedSQLiteStatement,
 * bind parameters with SQL NULL for null strings, and execute inside a transaction. In finally it
 * ends the transaction and releases the statement. findById instead builds a one-off query and
 * returns a Flow that re-runs GripLiveStreamingQuery whenever the GripLiveStreamingEntity table
 * changes.
 */
package streaming.dao;

import app.data.dao.CountUpdateStatement;
import app.data.dao.MultiStatementQuery;
import app.data.dao.MultiUpdateStatement;

import app.json2.GsonHolder;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import live.grip.data.core.db.GripLiveInMemoryDatabase;
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

public final class GripLiveStreamingDaoImpl extends GripLiveStreamingDao
{
    /**
     * Gson holder shared with the insert adapter and the query mapper, so tags are written and
     * read in the same JSON form.
     */
    public final GsonHolder converter = new GsonHolder();
    public final RoomDatabase db;
    public final GripLiveStreamingInsertAdapter insertAdapter;
    public final MultiUpdateStatement productCountUpdate;
    public final CountUpdateStatement viewerCountUpdate;
    public final GripLiveStreamingUpdateQuery infoUpdate;
    public final MultiStatementQuery deleteStatement;
    
    public GripLiveStreamingDaoImpl(final GripLiveInMemoryDatabase db) {
        this.db = (RoomDatabase)db;
        this.insertAdapter = new GripLiveStreamingInsertAdapter(this, db);
        this.productCountUpdate = new MultiUpdateStatement((RoomDatabase)db, 3);
        this.viewerCountUpdate = new CountUpdateStatement((RoomDatabase)db, 1);
        this.infoUpdate = new GripLiveStreamingUpdateQuery((RoomDatabase)db);
        this.deleteStatement = new MultiStatementQuery((RoomDatabase)db, 2);
    }
    
    @Override
    public void updateProductCount(final long productCount, final String streamingId) {
        // Room throws here if a suspending transaction is open, since this blocking call must not
        // run inside one.
        this.db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement productCountUpdate = this.productCountUpdate;
        final SupportSQLiteStatement acquire = productCountUpdate.acquire();
        // Bind indices follow the placeholder order of the statement's SQL: the count first, then
        // the streaming id.
        acquire.bindLong(1, productCount);
        if (streamingId == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, streamingId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
            // Releasing after endTransaction hands the statement back, so the next call can reuse
            // it instead of compiling the SQL again.
            productCountUpdate.release(acquire);
        }
    }
    
    @Override
    public void updateViewerCount(final long viewerCount, final String streamingId) {
        this.db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement viewerCountUpdate = this.viewerCountUpdate;
        final SupportSQLiteStatement acquire = viewerCountUpdate.acquire();
        acquire.bindLong(1, viewerCount);
        if (streamingId == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, streamingId);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
            viewerCountUpdate.release(acquire);
        }
    }
    
    @Override
    public int updateInfo(final String streamingId, final String title, final String coverUrl, final String notice, final long productCount, final long publishedAt) {
        this.db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement infoUpdate = this.infoUpdate;
        final SupportSQLiteStatement acquire = infoUpdate.acquire();
        // Indices 1 to 6 mirror GripLiveStreamingUpdateQuery. Title, coverUrl and notice may be
        // null, productCount and publishedAt are always bound, and streamingId fills the WHERE
        // clause.
        if (title == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, title);
        }
        if (coverUrl == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, coverUrl);
        }
        if (notice == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, notice);
        }
        acquire.bindLong(4, productCount);
        acquire.bindLong(5, publishedAt);
        // A null id binds NULL, and because streamingId = NULL matches no row in SQL, the update
        // then returns 0.
        if (streamingId == null) {
            acquire.bindNull(6);
        }
        else {
            acquire.bindString(6, streamingId);
        }
        this.db.beginTransaction();
        try {
            // The count is captured before commit: for example 1 when one row matched, and 0 when
            // the id is unknown.
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.db.endTransaction();
            infoUpdate.release(acquire);
        }
    }
    
    @Override
    public void deleteById(final String streamingId) {
        this.db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteStatement = this.deleteStatement;
        final SupportSQLiteStatement acquire = deleteStatement.acquire();
        if (streamingId == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, streamingId);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
            deleteStatement.release(acquire);
        }
    }
    
    @Override
    public void insert(final GripLiveStreamingEntity entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE replaces a conflicting row instead of failing.
            this.insertAdapter.insert((Object)entity);
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
        }
    }
    
    @Override
    public Flow findById(final String streamingId) {
        // Taken from Room's shared query pool with one argument slot; LIMIT 1 keeps the result to
        // at most one row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM GripLiveStreamingEntity WHERE streamingId = ? LIMIT 1", 1);
        if (streamingId == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, streamingId);
        }
        // Not run in a transaction; the table name array tells Room which invalidations re-run the
        // query. The query object is released in GripLiveStreamingQuery.finalize, not here.
        return CoroutinesRoom.createFlow(this.db, false, new String[] { "GripLiveStreamingEntity" }, new GripLiveStreamingQuery(this, acquire));
    }
}
