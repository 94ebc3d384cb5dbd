/*
 * Stores content exhibition rows and exposes one of them as a reactive stream. Inserts go through
 * the insertion adapter inside a transaction on the injected database. observeExhibition binds the
 * sequence number to a pooled query and hands it to Room's Flow builder, which reruns the query
 * callable whenever the ContentExhibitionEntity table changes.
 */
package app.data.dao;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentExhibitionEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

public final class ContentExhibitionDaoImpl implements ContentExhibitionDao {
    public final RoomDatabase __db;

    public final ContentExhibitionInsertAdapter __insertionAdapterOfContentExhibitionEntity;

    public ContentExhibitionDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentExhibitionEntity = new ContentExhibitionInsertAdapter(__db, 1);
    }

    @Override
    public void insertExhibition(final ContentExhibitionEntity exhibition) {
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, endTransaction runs without setTransactionSuccessful having been
        // called, so the transaction is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfContentExhibitionEntity.insert(exhibition);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow observeExhibition(long exhibitionSeq) {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM ContentExhibitionEntity WHERE exhibitionSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, exhibitionSeq);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"ContentExhibitionEntity"}, new ContentExhibitionQueryCallable(this, _statement));
    }
}
