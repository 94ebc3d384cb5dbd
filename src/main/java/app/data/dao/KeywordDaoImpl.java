/*
 * Keyword table access over Room: one read that returns a Flowable of KeywordEntity lists, and
 * three writes, each wrapped in a callable that is handed this DAO. The database, the insert
 * adapter and the delete statement are built once in the constructor for those callables to use.
 */
package app.data.dao;

import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.KeywordEntity;

/**
 * Keyword DAO whose write methods return Completable, so nothing runs until the caller runs the
 * call.
 */
public final class KeywordDaoImpl implements KeywordDao {
    /**
     * Shared with the query and write callables, which each take this DAO rather than the database
     * itself.
     */
    public final RoomDatabase __db;
    public final KeywordProductTagShortsInsertAdapter __insertionAdapterOfKeywordEntity;
    public final KeywordDeleteUpdateStatement __preparedStmtOfDelete;

    public KeywordDaoImpl(InMemoryDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfKeywordEntity = new KeywordProductTagShortsInsertAdapter(database, 0);
        this.__preparedStmtOfDelete = new KeywordDeleteUpdateStatement(database, 0);
    }

    @Override
    public final Flowable getKeywords() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Sorts newest lastUpdated first, and among equal lastUpdated by keywordIndex ascending:
        // two keywords at time 5 with indexes 1 and 0 and one at time 3 come out as (5,0), (5,1),
        // (3). The aliases fix the column order KeywordQueryCallable reads by position.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `KeywordEntity`.`keywordSeq` AS `keywordSeq`, `KeywordEntity`.`keywordName` AS `keywordName`, `KeywordEntity`.`lastUpdated` AS `lastUpdated`, `KeywordEntity`.`keywordIndex` AS `keywordIndex` FROM KeywordEntity ORDER BY lastUpdated DESC, keywordIndex ASC", 0);
        String[] tables = new String[]{"KeywordEntity"};
        KeywordQueryCallable callable = new KeywordQueryCallable(this, query);
        return RoomFlowables.createFlowable(this.__db, false, tables, callable);
    }

    @Override
    public final Completable insertKeyword(KeywordEntity keyword) {
        KeywordInsertCallable callable = new KeywordInsertCallable(this, keyword);
        return Completable.fromCallable(callable);
    }

    @Override
    public final Completable deleteKeyword(long keywordSeq) {
        // Removal goes through a callable given only keywordSeq.
        UpdateEntryCallable callable = new UpdateEntryCallable(this, keywordSeq);
        return Completable.fromCallable(callable);
    }

    @Override
    public final Completable insertKeywords(KeywordEntity... keywords) {
        PromotionTask callable = new PromotionTask(0, this, keywords);
        return Completable.fromCallable(callable);
    }
}
