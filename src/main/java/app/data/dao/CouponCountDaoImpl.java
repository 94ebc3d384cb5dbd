/*
 * Backs CouponCountInfoDao for the CouponCountInfoEntity table. findByContentId binds the content
 * id into a pooled query and wraps it in a Flow whose reads are done by CouponCountCallable.
 * insert writes one entity through the insertion adapter inside a transaction. Both use the
 * database given to the constructor, which the callable reads back from the public field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CouponCountInfoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponCountDaoImpl extends CouponCountInfoDao {
    public final RoomDatabase database;
    public final CouponCountInfoInsertAdapter insertionAdapter;

    public CouponCountDaoImpl(InMemoryDatabase dabase) {
        this.database = dabase;
        this.insertionAdapter = new CouponCountInfoInsertAdapter(dabase, 1);
    }

    @Override
    public Flow findByContentId(String contentId) {
        // A null value binds NULL and matches nothing.
        final String _sql = "SELECT * FROM CouponCountInfoEntity WHERE contentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (contentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contentId);
        }
        // The Flow watches the named table, so each write to CouponCountInfoEntity runs the
        // callable again; false keeps those reads outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {
                "CouponCountInfoEntity"
        }, new CouponCountCallable(this, _statement));
    }

    @Override
    public void insert(CouponCountInfoEntity couponCountInfoEntity) {
        // Refuses to run from a coroutine context inherited from a suspending transaction, where
        // this blocking call is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(couponCountInfoEntity);
            // Reached only if the adapter did not throw; otherwise endTransaction rolls the insert
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
