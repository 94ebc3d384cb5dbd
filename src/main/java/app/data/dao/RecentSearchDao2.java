/*
 * Implements RecentSearchDao for a Room database, exposing writes as RxJava Completables and reads
 * as a coroutine Flow. The constructor builds an insertion adapter and two shared statements. Each
 * write passes a callable that receives this DAO to Completable.fromCallable, so nothing touches
 * the database until the Completable is subscribed, and the work runs again on every subscription.
 */
package app.data.dao;

import java.util.TreeMap;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.rxjava3.core.Completable;
import show.grip.data.database.entities.RecentSearchQueryEntity;

// Room generated implementation of RecentSearchDao
public final class RecentSearchDao2 implements RecentSearchDao {
    public final RoomDatabase database;

    public final RecentSearchQueryInsertAdapter insertAdapter;

    public final MultiQueryStatement deleteStatement;

    public final MixedDeleteUpdateStatement deleteAllStatement;

    public RecentSearchDao2(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RecentSearchQueryInsertAdapter(database, 1);
        // Query type 2 selects the delete that matches on both query and userId.
        this.deleteStatement = new MultiQueryStatement(database, 2);
        this.deleteAllStatement = new MixedDeleteUpdateStatement(database, 1);
    }

    @Override
    public Flow observeRecentSearches() {
        final TreeMap<Integer, RoomSQLiteQuery> _sql = RoomSQLiteQuery.queryPool;
        // Returns at most the 12 most recently updated searches, newest first. The SQL has no
        // parameters, so it is acquired with 0 argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `RecentSearchQueryEntity`.`query` AS `query`, `RecentSearchQueryEntity`.`lastUpdated` AS `lastUpdated`, `RecentSearchQueryEntity`.`searchType` AS `searchType`, `RecentSearchQueryEntity`.`profileUrl` AS `profileUrl`, `RecentSearchQueryEntity`.`userId` AS `userId`, `RecentSearchQueryEntity`.`pageUrl` AS `pageUrl` FROM RecentSearchQueryEntity WHERE 1=1 ORDER BY lastUpdated DESC LIMIT 12", 0);
        // The Flow emits the list again whenever RecentSearchQueryEntity changes.
        return CoroutinesRoom.createFlow(database, false, new String[]{"RecentSearchQueryEntity"}, new EntryListQueryCallable(this, _statement, 1));
    }

    @Override
    public Completable insert(final RecentSearchQueryEntity entity) {
        // No database call is made in this method; it only wraps a callable in a Completable.
        return Completable.fromCallable(new QueryResultCallable(1, this, entity));
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new ExecuteInTransaction(this));
    }

    @Override
    public Completable deleteByKeyword(final String query, final String userId) {
        return Completable.fromCallable(new TwoStringUpdateCallable(this, query, userId));
    }
}
