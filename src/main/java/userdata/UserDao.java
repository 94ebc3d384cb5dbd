/*
 * Room data access for the MyUserEntity table. Writes run as suspend calls through
 * CoroutinesRoom.execute or withTransaction, while getStateFlow and observeMyUserId return Flows
 * whose callables query again whenever the table changes. The converters instance is shared with
 * AllUsersCallable and UserInsertAdapter, and both adapters use the database given to the
 * constructor.
 */
package userdata;

import app.data.dao.CommentCountStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.user.data.local.source.database.UserDatabase;
import co.dalleno.user.data.local.source.model.MyUserEntity;

import converter.TypeConverters;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class UserDao extends UserEntityWriter {
    public final TypeConverters converters = new TypeConverters();
    public final RoomDatabase database;
    public final UserInsertAdapter insertAdapter;
    /**
     * A shared statement run by deleteAll; each acquire must be paired with a release.
     */
    public final CommentCountStatement deleteAdapter;

    public UserDao(UserDatabase userDatabase) {
        this.database = userDatabase;
        this.insertAdapter = new UserInsertAdapter(this, userDatabase);
        this.deleteAdapter = new CommentCountStatement(userDatabase, 1);
    }

    @Override
    public final Object saveEntity(MyUserEntity myUserEntity, Continuation<? super Unit> continuation) {
        // The delete and the insert of the base class run in one transaction.
        return RoomDatabaseKt.withTransaction(this.database, c -> super.saveEntity(myUserEntity, c), continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                SharedSQLiteStatement saveAdapter = UserDao.this.deleteAdapter;
                // release in finally returns the statement even when the delete throws, and it
                // runs after endTransaction so the transaction is closed first.
                SupportSQLiteStatement statement = saveAdapter.acquire();
                RoomDatabase database = UserDao.this.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    saveAdapter.release(statement);
                }
            }
        };
        // Passing true runs the callable on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insert(MyUserEntity myUserEntity, Continuation<? super Unit> continuation) {
        // InsertUserCallable opens its own transaction around the insert; true again selects the
        // transaction executor.
        return CoroutinesRoom.execute(this.database, true, new InsertUserCallable(this, myUserEntity), continuation);
    }

    @Override
    public final Object updateEntity(Function1<? super MyUserEntity, MyUserEntity> function, Continuation<? super Unit> continuation) {
        // The read, delete and insert of the base class run in one transaction.
        return RoomDatabaseKt.withTransaction(this.database, c -> super.updateEntity(function, c), continuation);
    }

    @Override
    public final Flow<MyUserEntity> getStateFlow() {
        // This column order fixes the cursor indexes 0 to 9 read by AllUsersCallable.
        String str = "SELECT `MyUserEntity`.`userId` AS `userId`, `MyUserEntity`.`tag` AS `tag`, `MyUserEntity`.`name` AS `name`, `MyUserEntity`.`type` AS `type`, `MyUserEntity`.`profileUrl` AS `profileUrl`, `MyUserEntity`.`isActivated` AS `isActivated`, `MyUserEntity`.`birthYear` AS `birthYear`, `MyUserEntity`.`gender` AS `gender`, `MyUserEntity`.`isSmsAuthorized` AS `isSmsAuthorized`, `MyUserEntity`.`apiLevel` AS `apiLevel` FROM MyUserEntity";
        // Zero bind arguments; the acquired query is owned by the callable, which releases it in
        // finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(str, 0);
        AllUsersCallable callable = new AllUsersCallable(this, statement);

        // 테이블 변화를 감지하는 Flow 를 반환
        // Flow 는 다시 변화 발생을 감지해서 AllUsersCallable 를 실행해서
        // 그 결과를 flow 를 통해서 전달하고. 이걸 subscribe 하는 쪽에서 받는다.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"MyUserEntity"}, callable);
    }

    @Override
    public final Flow<String> observeMyUserId() {
        // Without ORDER BY, several rows would leave the emitted userId unspecified; an empty
        // table emits null.
        String str = "SELECT userId FROM MyUserEntity";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(str, 0);
        UserIdsCallable callable = new UserIdsCallable(this, statement);
        // Listing MyUserEntity makes the query run again whenever that table changes, as with
        // getStateFlow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"MyUserEntity"}, callable);
    }
}
