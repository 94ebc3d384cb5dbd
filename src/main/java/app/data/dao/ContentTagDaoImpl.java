/*
 * Room-backed access to ContentTagEntity rows. It has a query returned as a Flow that runs again
 * when that table changes, and a single-row insert. The insert goes through an adapter that the
 * constructor builds once over the given database.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;

import kotlinx.coroutines.flow.Flow;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentTagEntity;

public final class ContentTagDaoImpl extends ContentTagDao {
    public final AttributeConverters __attributeConverters = AttributeConverters.INSTANCE;

    public final RoomDatabase __db;

    public final MultiEntityInsertAdapter3 __insertAdapterOfContentTagEntity;

    public ContentTagDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfContentTagEntity = new MultiEntityInsertAdapter3(this, __db, 0);
    }

    @Override
    public Flow getContentTagsByContentId(final long contentId) {
        // The filter is on tagSeq, using the id passed as contentId. It is bound at position 1,
        // the only placeholder.
        final String _sql = "SELECT * FROM ContentTagEntity WHERE tagSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        // false means each run of the query is not wrapped in a transaction. The bound statement
        // is handed to a ProductExhibitionQueryCallable.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"ContentTagEntity"}, new ProductExhibitionQueryCallable(this, _statement, 0));
    }

    @Override
    public void insertContentTag(final ContentTagEntity tag) {
        // This is a blocking insert. If the adapter throws, setTransactionSuccessful is skipped
        // and endTransaction in finally rolls the write back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfContentTagEntity.insert(tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
