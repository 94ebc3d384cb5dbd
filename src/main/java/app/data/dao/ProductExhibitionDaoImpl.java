/*
 * Room DAO for product exhibitions: observeExhibitions returns a Flowable over the rows matching
 * one exhibitionSeq, read by ProductExhibitionQueryCallable, and insert writes one entity through
 * the insertion adapter inside a transaction.
 */
package app.data.dao;

import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Flowable;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ProductExhibitionEntity;

public final class ProductExhibitionDaoImpl implements ProductExhibitionDao {
    public final RoomDatabase database;
    public final ProductExhibitionInsertionAdapter insertionAdapter;

    public ProductExhibitionDaoImpl(InMemoryDatabase database) {
        this.database = database;
        this.insertionAdapter = new ProductExhibitionInsertionAdapter(database, 1);
    }

    @Override
    public final Flowable observeExhibitions(long exhibitionSeq) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The query has one placeholder, bound at position 1 because SQLite parameter positions
        // start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProductExhibitionEntity WHERE exhibitionSeq = ?", 1);
        query.bindLong(1, exhibitionSeq);

        String[] tables = new String[]{"ProductExhibitionEntity"};
        ProductExhibitionQueryCallable callable = new ProductExhibitionQueryCallable(this, query, 2);
        return RoomFlowables.createFlowable(database, false, tables, callable);
    }

    @Override
    public final void insert(ProductExhibitionEntity entity) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // The insert commits only when setTransactionSuccessful is reached; if the adapter throws,
        // endTransaction rolls it back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
