/*
 * Implements FollowingDao over the FollowingEntity table in three styles. Blocking writes each
 * wrap one shared statement or adapter call in a transaction. Observable reads return Kotlin Flows
 * or RxJava Flowables that hand a bound query to a callable. One insert is suspending. The shared
 * statements built in the constructor are acquired, bound and released on each call, with the
 * release done after the transaction ends.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.FollowingEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowingDaoImpl extends FollowingDao {
    public final RoomDatabase database;
    public final FollowingInsertAdapter insertionAdapter;
    public final FollowingDeleteAdapter deletionAdapter;

    // All three shared statements are built with type 0. The binding in the methods below must
    // match their placeholders: an id for deleteStatement, a flag then an id for
    // setLivePushStatement, and nothing for clearStatement.
    public final LivePushOrCommentCountUpdateQuery setLivePushStatement;
    public final DeleteAndCountStatement deleteStatement;
    public final FollowingAndCountStatement clearStatement;
    public FollowingDaoImpl(InMemoryDatabase dabase) {
        this.database = dabase;
        this.insertionAdapter = new FollowingInsertAdapter(dabase, 1);
        this.deletionAdapter = new FollowingDeleteAdapter(dabase);
        this.setLivePushStatement = new LivePushOrCommentCountUpdateQuery(dabase, 0);
        this.deleteStatement = new DeleteAndCountStatement(dabase,  0);
        this.clearStatement = new FollowingAndCountStatement(dabase,  0);
    }

    @Override
    public void deleteFollowingById(String userId) {
        this.database.assertNotSuspendingTransaction();
        // The statement must go back to its holder in the finally block even when the delete
        // throws, so the holder can reuse it for the next call.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is discarded, so callers cannot tell
            // whether anything was removed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllFollowings() {
        this.database.assertNotSuspendingTransaction();
        // Nothing is bound; the statement runs exactly as its holder built it.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public Flow<List<FollowingEntity>> getAllFollowingsFlow() {
        // Only the two named columns are selected, each aliased to its plain name, so the result
        // carries followingUserId and livePush and no other column.
        final String _sql = "SELECT `FollowingEntity`.`followingUserId` AS `followingUserId`, `FollowingEntity`.`livePush` AS `livePush` FROM FollowingEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {
                "FollowingEntity"
        }, new FollowingEntityQueryCallable(this,_statement));
    }

    @Override
    public Flowable<Integer> observeFollowings() {
        // WHERE 1=1 holds for each row, so the count covers the whole table, and an empty table
        // gives 0.
        final String _sql = "SELECT COUNT(*) FROM FollowingEntity WHERE 1=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RoomFlowables.createFlowable(this.database, false, new String[] {
                "FollowingEntity"
        }, new CountQueryCallable(this,_statement));
    }

    @Override
    public Flowable<List<FollowingEntity>> observeFollowingByUserId(String userId) {
        final String _sql = "SELECT * FROM FollowingEntity WHERE followingUserId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Same null handling as the delete; the query is bound once here and kept by
        // FollowingQueryCallable for every emission.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return RoomFlowables.createFlowable(this.database, false, new String[] {
                "FollowingEntity"
        }, new FollowingQueryCallable(this,_statement));
    }

    @Override
    public Object insertFollowing(FollowingEntity followingEntity, Continuation<? super Unit> cs) {
        // true asks Room to run FollowingInsertCallable inside a transaction. The Object result is
        // either the callable's outcome or the coroutine suspension marker, as for any Kotlin
        // suspend function called from Java.
        return CoroutinesRoom.execute(this.database, true, new FollowingInsertCallable(this,followingEntity), cs);
    }

    @Override
    public void updateFollowingState(String userId, boolean livePush) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.setLivePushStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // livePush is stored as 1 for true and 0 for false, bound first with the user id second;
        // this order has to match the placeholders of the statement built with type 0.
        _tmp = livePush ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.setLivePushStatement.release(_stmt);
        }
    }

    @Override
    public void updateFollowing(FollowingEntity followingEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The update goes through the insertion adapter, so whether an existing row is
            // replaced depends on how that adapter was built.
            this.insertionAdapter.insert(followingEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteFollowings(FollowingEntity ... followingEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The varargs array goes to the deletion adapter inside one transaction.
            // If it throws, every entity in the call is rolled back together.
            this.deletionAdapter.handleMultiple(followingEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
