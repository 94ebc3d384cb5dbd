package app.shorts.db;

import app.data.dao.KeywordDeleteUpdateStatement;
import app.data.dao.PromotionMyShortsInsertAdapter;
import app.json3.JsonCodec;
import shortsrepo.BooleanOperator;
import shortsstore.DeleteCommentQuery;
import app.story.dao.ShortsStatement;
import app.story.dao.UpdateStatement;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import coroutine.SuspendContinuation;

import flow.Flow6;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Room-backed DAO for MyShortsEntity. Writes run through CoroutinesRoom.c on the database, and
 * observable reads register the MyShortsEntity table so they re-emit after writes to it.
 */
public final class MyShortsDao implements ShortsDao4 {
    public final RoomDatabase database;
    public final ShortsStatement insertAdapter;
    public final UpdateStatement deleteAdapter;
    public final DeleteMyShortsStatement updateCountAdapter;
    public final DeleteStackStatement deleteByUserAdapter;
    public final KeywordDeleteUpdateStatement updateAdapter;
    public final EntityUpsertionAdapter<MyShortsEntity> upsertAdapter;
    public final JsonCodec converters = new JsonCodec();

    public MyShortsDao(final ShortsDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ShortsStatement(__db, 1);
        this.deleteAdapter = new UpdateStatement(__db, 1);
        this.updateCountAdapter = new DeleteMyShortsStatement(__db, 0);
        this.deleteByUserAdapter = new DeleteStackStatement(__db, 0);
        this.updateAdapter = new KeywordDeleteUpdateStatement(__db, 1);
        // Upsert pairs an insert adapter with an update adapter, so a row that collides on insert
        // is updated instead of failing.
        this.upsertAdapter = new EntityUpsertionAdapter<MyShortsEntity>(new PromotionMyShortsInsertAdapter(this, __db, 1), new ShortsUpdateAdapter(this,
            __db));
    }

    @Override
    public final Object insertShorts(final ArrayList posts, final SuspendContinuation $completion) {
        return CoroutinesRoom.c(database, new InsertShortsCallable(this, posts), $completion);
    }

    @Override
    public final Object updateComment(final String id, final DeleteShortContinuation $completion) {
        return CoroutinesRoom.c(database, new DeleteShortCallable(this, id), $completion);
    }

    @Override
    public final Object updateCommentBlocked(final boolean value, final String id,
            final SuspendContinuation completion) {
        return CoroutinesRoom.c(database, new UpdateCommentDeletedCallable(this, value, id), completion);
    }

    @Override
    public final Object updateCommentDeleted(final boolean value, final String id,
            final SuspendContinuation completion) {
        // This method passes its arguments to UpdateCommentBlockedCallable, while
        // updateCommentBlocked uses UpdateCommentDeletedCallable. Check which statement each one
        // runs before changing either.
        return CoroutinesRoom.c(database, new UpdateCommentBlockedCallable(this, value, id), completion);
    }

    @Override
    public final Object deleteShortsByStack(final String userId, final long stackId, final SuspendContinuation completion) {
        return CoroutinesRoom.c(database, new DeleteShortsByStackCallable(this, userId, stackId), completion);
    }

    @Override
    public final Flow6 getShortsFlow() {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT `MyShortsEntity`.`shortsId` AS `shortsId`, `MyShortsEntity`.`cursor` AS `cursor`, `MyShortsEntity`.`userId` AS `userId`, `MyShortsEntity`.`userName` AS `userName`, `MyShortsEntity`.`profileUrl` AS `profileUrl`, `MyShortsEntity`.`title` AS `title`, `MyShortsEntity`.`coverUrl` AS `coverUrl`, `MyShortsEntity`.`playbackUrl` AS `playbackUrl`, `MyShortsEntity`.`viewCount` AS `viewCount`, `MyShortsEntity`.`createdAt` AS `createdAt`, `MyShortsEntity`.`published` AS `published`, `MyShortsEntity`.`punished` AS `punished`, `MyShortsEntity`.`resourceState` AS `resourceState`, `MyShortsEntity`.`pinned` AS `pinned`, `MyShortsEntity`.`stackId` AS `stackId` FROM MyShortsEntity";
        // Zero bind arguments; the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what makes the flow invalidate. Any table read by the query that
        // is left out of it will not trigger a re-query.
        return CoroutinesRoom.a(database, false, new String[] {"MyShortsEntity"}, new MyShortsListByIndexCallable(this, _statement));
    }

    @Override
    public final MyShortsByNameQuery getShortsPagingSource(final long stackId, final String userId) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Pinned rows sort first. Rows with the same pinned value have no further ordering, so
        // their relative order is whatever SQLite returns.
        final String _sql = "SELECT * FROM MyShortsEntity WHERE userId = ? AND stackId = ? ORDER BY CASE WHEN pinned THEN 1 ELSE 0 END DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Arguments are bound 1-based in placeholder order: userId to the first ?, stackId to the
        // second. A null userId binds SQL NULL, and "userId = NULL" matches no rows.
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }_argIndex = 2;
        _statement.bindLong(_argIndex, stackId);
        return new MyShortsByNameQuery(this, _statement, (ShortsDatabase) database, new String[] {"MyShortsEntity"});
    }

    @Override
    public final MyShortsListQuery getShortsQueryMapper() {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT `MyShortsEntity`.`shortsId` AS `shortsId`, `MyShortsEntity`.`cursor` AS `cursor`, `MyShortsEntity`.`userId` AS `userId`, `MyShortsEntity`.`userName` AS `userName`, `MyShortsEntity`.`profileUrl` AS `profileUrl`, `MyShortsEntity`.`title` AS `title`, `MyShortsEntity`.`coverUrl` AS `coverUrl`, `MyShortsEntity`.`playbackUrl` AS `playbackUrl`, `MyShortsEntity`.`viewCount` AS `viewCount`, `MyShortsEntity`.`createdAt` AS `createdAt`, `MyShortsEntity`.`published` AS `published`, `MyShortsEntity`.`punished` AS `punished`, `MyShortsEntity`.`resourceState` AS `resourceState`, `MyShortsEntity`.`pinned` AS `pinned`, `MyShortsEntity`.`stackId` AS `stackId` FROM MyShortsEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new MyShortsListQuery(this, _statement, (ShortsDatabase) database, new String[] {"MyShortsEntity"});
    }

    @Override
    public final Flow6 getShortsFlowByStack(final long stackId, final String userId) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM MyShortsEntity WHERE userId = ? AND stackId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }_argIndex = 2;
        _statement.bindLong(_argIndex, stackId);
        return CoroutinesRoom.a(database, false, new String[] {"MyShortsEntity"}, new MyShortsListByNameCallable(this, _statement));
    }

    @Override
    public final Object insertComment(final DeleteCommentQuery $completion) {
        return CoroutinesRoom.c(database, new ClearShortsCallable(this), $completion);
    }

    @Override
    public final Object saveComments(final MyShortsNextCursorContinuation _continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Returns only the single largest cursor value. An empty table yields no row.
        final String _sql = "SELECT cursor FROM MyShortsEntity ORDER BY cursor DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.b(database, new CancellationSignal(), new ShortsCountCallable2(this, _statement),
                _continuation);
    }

    @Override
    public final Object updateShortsStack(final String userId, final long stackId,
            final BooleanOperator continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Same as the unfiltered max-cursor query but limited to one user and stack. A null userId
        // binds NULL, which matches nothing.
        final String _sql = "SELECT cursor FROM MyShortsEntity WHERE userId = ? AND stackId = ? ORDER BY cursor DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }_argIndex = 2;
        _statement.bindLong(_argIndex, stackId);
        return CoroutinesRoom.b(database, new CancellationSignal(), new CountCallable(this, _statement), continuation);
    }
}
