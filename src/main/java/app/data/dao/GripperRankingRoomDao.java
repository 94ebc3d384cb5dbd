/*
 * Stores and observes gripper ranking rows in the in-memory Room database. insert runs the
 * insertion adapter in its own blocking transaction. observeRankings builds a parameterless SELECT
 * of the four ranking columns and hands it to Room's coroutine Flow support, which reruns it
 * whenever the GripperRankingEntity table changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import app.cache.convert.AttributeConverters;

import kotlinx.coroutines.flow.Flow;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.GripperRankingEntity;

public final class GripperRankingRoomDao extends GripperRankingDao {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter3 __insertionAdapterOfGripperRankingEntity;
    public final AttributeConverters mutex = AttributeConverters.INSTANCE;

    public GripperRankingRoomDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGripperRankingEntity = new MultiEntityInsertAdapter3(this, database, 1);
    }

    /**
     * The write commits only if the adapter's insert returns normally. An exception leaves the
     * transaction unmarked, and endTransaction rolls it back.
     */
    @Override
    public final void insert(GripperRankingEntity gripperRanking) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGripperRankingEntity.insert(gripperRanking);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Flow observeRankings() {
        TreeMap<Integer, RoomSQLiteQuery> queryCache = RoomSQLiteQuery.queryPool;
        // Acquired with 0 arguments because the query has no placeholders. The explicit aliases
        // give the result columns fixed names for reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `GripperRankingEntity`.`id` AS `id`, `GripperRankingEntity`.`lastUpdatedTime` AS `lastUpdatedTime`, `GripperRankingEntity`.`description` AS `description`, `GripperRankingEntity`.`list` AS `list` FROM GripperRankingEntity", 0);
        ProductExhibitionQueryCallable entityQueryCallable = new ProductExhibitionQueryCallable(this, _statement, 1);
        // inTransaction is false, so each emission runs the callable as a plain read. Room watches
        // the listed table, so rows written through insert cause a fresh emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"GripperRankingEntity"}, entityQueryCallable);
    }
}
