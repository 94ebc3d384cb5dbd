/*
 * Inserts product tags and exposes the tags for one tag sequence as a Flow. Each insert runs
 * synchronously in its own transaction, and the flow runs its query again whenever Room reports a
 * change to the ProductTagEntity table.
 */
package app.data.dao;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ProductTagEntity;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ProductTagDaoImpl extends ProductTagDao {
    public final EntityInsertAdapter __insertAdapterOfProductTagEntity;
    public final RoomDatabase __db;

    public ProductTagDaoImpl(final InMemoryDatabase __db) {
        this.__db = __db;
        // Insert adapter created with kind 1 and bound to the same database that the queries use.
        this.__insertAdapterOfProductTagEntity = new EntityInsertAdapter(__db, 1);
    }

    @Override
    public final void insertProductTag(final ProductTagEntity productTagEntity) {
        // Fails when called from inside a suspending transaction, as Room requires for blocking
        // DAO methods.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfProductTagEntity.insert(productTagEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Flow observeProductTags(final long tagSeq) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM ProductTagEntity WHERE tagSeq = ?";
        // One bind slot, filled below with tagSeq at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tagSeq);
        // The false flag runs the query outside a transaction, and only changes to
        // ProductTagEntity trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductTagEntity"}, new HighlightOrProductTagQuery(this, _statement, 1));
    }
}
