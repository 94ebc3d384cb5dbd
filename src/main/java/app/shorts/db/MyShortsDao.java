/*
 * Reads and writes MyShortsEntity rows through the shared database. Each mutation runs as one unit
 * of work through DBUtil.performSuspending. Each reactive read hands its SQL, a parameter binder
 * and the row reader ShortsRows.readMyShorts to ShortsRows.observe or ShortsRows.pages. Every
 * binder fills placeholders by position, so the bind order in each lambda must follow the order of
 * the ? marks in its SQL, not the order of the method's parameters.
 */
package app.shorts.db;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed DAO for MyShortsEntity (what Room's processor would generate). Writes run as
 * suspending transactions on the database, and observable reads register the MyShortsEntity table
 * so they re-emit after writes to it.
 */
public final class MyShortsDao implements ShortsDao4 {
    /**
     * Every operation in this class runs against this database, both the suspending writes and the
     * Flow and paging reads.
     */
    public final ShortsDatabase database;
    /**
     * Handed unchanged to every observe and pages call as the table set those reactive queries
     * depend on; a query that read another table would need that table listed here too.
     */
    private final String[] tables = new String[]{"MyShortsEntity"};
    /**
     * Lists every column with an explicit alias and has no WHERE or ORDER BY, so it returns all
     * users' rows in whatever order SQLite yields; getShortsFlow and pagingSource share it.
     */
    private static final String ALL = "SELECT `MyShortsEntity`.`shortsId` AS `shortsId`, `MyShortsEntity`.`cursor` AS `cursor`, `MyShortsEntity`.`userId` AS `userId`, `MyShortsEntity`.`userName` AS `userName`, `MyShortsEntity`.`profileUrl` AS `profileUrl`, `MyShortsEntity`.`title` AS `title`, `MyShortsEntity`.`coverUrl` AS `coverUrl`, `MyShortsEntity`.`playbackUrl` AS `playbackUrl`, `MyShortsEntity`.`viewCount` AS `viewCount`, `MyShortsEntity`.`createdAt` AS `createdAt`, `MyShortsEntity`.`published` AS `published`, `MyShortsEntity`.`punished` AS `punished`, `MyShortsEntity`.`resourceState` AS `resourceState`, `MyShortsEntity`.`pinned` AS `pinned`, `MyShortsEntity`.`stackId` AS `stackId` FROM MyShortsEntity";
    /**
     * Pinned rows come first: the CASE maps a true pinned to 1 and anything else to 0, and DESC
     * sorts 1 before 0. Rows with equal pinned values get no further order. Its placeholders are
     * userId at 1 and stackId at 2.
     */
    private static final String BY_STACK = "SELECT * FROM MyShortsEntity WHERE userId = ? AND stackId = ? ORDER BY CASE WHEN pinned THEN 1 ELSE 0 END DESC";

    public MyShortsDao(final ShortsDatabase __db) {
        this.database = __db;
    }

    @Override
    public Object insertShorts(final List<MyShortsEntity> list, final Continuation<? super Unit> $completion) {
        // The flags false, true ask Room for a writable connection inside a transaction, so the
        // whole list is stored as one unit or not at all.
        return DBUtil.performSuspending(database, false, true, connection -> {
            ShortsRows.INSTANCE.getMyShortsUpsert().upsert(connection, list);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Flow<List<MyShortsEntity>> getShortsFlow() {
        // The binder binds nothing because ALL has no placeholders.
        return ShortsRows.INSTANCE.observe(database, tables, ALL, st -> Unit.INSTANCE, ShortsRows.INSTANCE::readMyShorts);
    }

    @Override
    public PagingSource<Integer, MyShortsEntity> pagingSource() {
        return ShortsRows.INSTANCE.pages(database, tables, ALL, st -> Unit.INSTANCE, ShortsRows.INSTANCE::readMyShorts);
    }

    @Override
    public Object getLatestPage(final Continuation<? super Integer> $completion) {
        // The flags true, false make this a read-only call without a transaction. The query takes
        // the largest cursor across every user and stack, so cursors 1, 3 and 2 give 3; an empty
        // table yields no row, and intOrNull decides the value returned then.
        return DBUtil.performSuspending(database, true, false,
            connection -> ShortsRows.INSTANCE.intOrNull(connection, "SELECT cursor FROM MyShortsEntity ORDER BY cursor DESC LIMIT 1", st -> Unit.INSTANCE),
            $completion);
    }

    @Override
    public Object deleteShortsByStack(final String userId, final long stackId, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            // userId goes to placeholder 1 and stackId to 2, matching the WHERE clause; only rows
            // matching both are removed.
            ShortsRows.INSTANCE.run(connection, "DELETE FROM MyShortsEntity WHERE userId = ? AND stackId = ?", st -> {
                st.bindText(1, userId);
                st.bindLong(2, stackId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public PagingSource<Integer, MyShortsEntity> getPagingSource(final long stackId, final String userId) {
        // Same binding order as BY_STACK's placeholders: userId first, then stackId, even though
        // the method takes stackId first.
        return ShortsRows.INSTANCE.pages(database, tables, BY_STACK, st -> {
            st.bindText(1, userId);
            st.bindLong(2, stackId);
            return Unit.INSTANCE;
        }, ShortsRows.INSTANCE::readMyShorts);
    }

    @Override
    public Flow<List<MyShortsEntity>> getShortsFlowByStack(final long stackId, final String userId) {
        // Same filter as getPagingSource but without the pinned ordering, so this Flow does not
        // put pinned rows first.
        return ShortsRows.INSTANCE.observe(database, tables, "SELECT * FROM MyShortsEntity WHERE userId = ? AND stackId = ?", st -> {
            st.bindText(1, userId);
            st.bindLong(2, stackId);
            return Unit.INSTANCE;
        }, ShortsRows.INSTANCE::readMyShorts);
    }

    @Override
    public Object getMaxPageIndex(final String userId, final long stackId, final Continuation<? super Integer> $completion) {
        // Like getLatestPage, but limited to one user's stack, so another stack's higher cursor
        // does not affect the result.
        return DBUtil.performSuspending(database, true, false,
            connection -> ShortsRows.INSTANCE.intOrNull(connection, "SELECT cursor FROM MyShortsEntity WHERE userId = ? AND stackId = ? ORDER BY cursor DESC LIMIT 1", st -> {
                st.bindText(1, userId);
                st.bindLong(2, stackId);
                return Unit.INSTANCE;
            }),
            $completion);
    }

    @Override
    public Object updatePublished(final boolean published, final String shortsId, final Continuation<? super Unit> $completion) {
        // Routed through update, which binds the flag at 1 and the id at 2, matching this
        // statement's placeholder order.
        return update("UPDATE MyShortsEntity SET published = ? WHERE shortsId =?", published, shortsId, $completion);
    }

    @Override
    public Object updatePinned(final boolean pinned, final String shortsId, final Continuation<? super Unit> $completion) {
        return update("UPDATE MyShortsEntity SET pinned = ? WHERE shortsId = ?", pinned, shortsId, $completion);
    }

    /**
     * Shared by updatePublished and updatePinned. Any SQL passed in must put the boolean
     * placeholder first and the shortsId placeholder second, because the binds are fixed to those
     * positions. An id that matches no row updates nothing.
     */
    private Object update(final String sql, final boolean flag, final String shortsId, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            ShortsRows.INSTANCE.run(connection, sql, st -> {
                st.bindBoolean(1, flag);
                st.bindText(2, shortsId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object delete(final String shortsId, final Continuation<? super Unit> $completion) {
        // Removes at most the row with this shortsId; an unknown id leaves the table unchanged.
        return DBUtil.performSuspending(database, false, true, connection -> {
            ShortsRows.INSTANCE.run(connection, "DELETE FROM MyShortsEntity WHERE shortsId = ?", st -> {
                st.bindText(1, shortsId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object clearShorts(final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            // No WHERE clause, so this empties the table for every user and stack.
            ShortsRows.INSTANCE.run(connection, "DELETE FROM MyShortsEntity", st -> Unit.INSTANCE);
            return Unit.INSTANCE;
        }, $completion);
    }
}
