package app.data.dao;

import androidx.room.F_2;
import androidx.room.RoomDatabase;
import androidx.room.x_2;

import java.util.TreeMap;

import app.cache.convert.AttributeConverters;

import flow.Flow;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.GripperRankingEntity;

/**
 * Stores rankings and offers them as an observable stream.
 */
public final class GripperRankingRoomDao extends GripperRankingDao {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter3 __insertionAdapterOfGripperRankingEntity;
    public final AttributeConverters mutex = new AttributeConverters();

    public GripperRankingRoomDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGripperRankingEntity = new MultiEntityInsertAdapter3(this, database, 1);
    }

    @Override
    public final void insert(GripperRankingEntity gripperRanking) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGripperRankingEntity.h(gripperRanking);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Flow observeRankings() {
        // The query cache is read here but the value is not used.
        TreeMap<Integer, x_2> queryCache = x_2.o;
        // The statement takes no arguments, so it is acquired with 0 bind slots.
        final x_2 _statement = x_2.a_2.a(0, "SELECT `GripperRankingEntity`.`id` AS `id`, `GripperRankingEntity`.`lastUpdatedTime` AS `lastUpdatedTime`, `GripperRankingEntity`.`description` AS `description`, `GripperRankingEntity`.`list` AS `list` FROM GripperRankingEntity");
        EntityQueryCallable entityQueryCallable = new EntityQueryCallable(this, _statement, 1);
        // The returned Flow re-runs the query whenever GripperRankingEntity is invalidated. The
        // false argument means the query runs outside a transaction.
        return F_2.a(this.__db, false, new String[]{"GripperRankingEntity"}, entityQueryCallable);
    }
}
