package userdata;

import Fz.l_2;

import app.data.dao.CommentCountStatement;
import app.feed3.DispatchFunction;
import app.jaltetix.view.ActionDispatchLambda;

import androidx.room.H_2;
import androidx.room.t_2;
import androidx.room.x_2;

import co.dalleno.user.data.local.source.database.UserDatabase;
import co.dalleno.user.data.local.source.model.MyUserEntity;

import converter.TypeConverters;

import fB.p0_2;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import rz.I_2;

public final class UserDao extends UserEntityWriter {
    public final TypeConverters converters = new TypeConverters();
    public final t_2 database;
    public final UserInsertAdapter insertAdapter;
    public final CommentCountStatement deleteAdapter;

    /**
     * The converters field initializer runs before this body, so the insert adapter can read
     * dao.converters as soon as it is built.
     */
    public UserDao(UserDatabase userDatabase) {
        this.database = userDatabase;
        this.insertAdapter = new UserInsertAdapter(this, userDatabase);
        this.deleteAdapter = new CommentCountStatement(userDatabase, 1);
    }

    @Override
    public final Object saveEntity(MyUserEntity myUserEntity, vz.d_2<? super I_2> continuation) {
        ActionDispatchLambda action = new ActionDispatchLambda(7, this, myUserEntity);
        return androidx.room.v_2.a(this.database, action, continuation);
    }

    @Override
    public final Object beginWrite(vz.d_2<? super I_2> continuation) {
        Callable<Object> callable = new Callable() {
            @Override
            public final Object call() {
                // The statement is taken before the transaction begins. It is handed back in
                // finally after endTransaction, so this happens even when execution throws.
                H_2 saveAdapter = UserDao.this.deleteAdapter;
                f4.f_2 statement = saveAdapter.a();
                t_2 database = UserDao.this.database;
                database.beginTransaction();
                try {
                    statement.o();
                    database.setTransactionSuccessful();
                    return I_2.a;
                } finally {
                    database.endTransaction();
                    saveAdapter.c(statement);
                }
            }
        };
        return androidx.room.f_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object writeEntity(MyUserEntity myUserEntity, xz.d_2 continuation) {
        // The insert and its transaction run inside InsertUserCallable, not here.
        return androidx.room.f_2.c(this.database, new InsertUserCallable(this, myUserEntity), continuation);
    }

    @Override
    public final Object updateEntity(l_2<? super MyUserEntity, MyUserEntity> function, vz.d_2<? super I_2> continuation) {
        DispatchFunction dispatch = new DispatchFunction(9, this, function);
        return androidx.room.v_2.a(this.database, dispatch, continuation);
    }

    @Override
    public final p0_2 getSource() {
        TreeMap<Integer, x_2> pool = x_2.o;
        // The column order in this SELECT fixes the cursor indexes 0 to 9 that AllUsersCallable
        // reads. Reordering either one breaks the mapping.
        String str = "SELECT `MyUserEntity`.`userId` AS `userId`, `MyUserEntity`.`tag` AS `tag`, `MyUserEntity`.`name` AS `name`, `MyUserEntity`.`type` AS `type`, `MyUserEntity`.`profileUrl` AS `profileUrl`, `MyUserEntity`.`isActivated` AS `isActivated`, `MyUserEntity`.`birthYear` AS `birthYear`, `MyUserEntity`.`gender` AS `gender`, `MyUserEntity`.`isSmsAuthorized` AS `isSmsAuthorized`, `MyUserEntity`.`apiLevel` AS `apiLevel` FROM MyUserEntity";
        x_2 statement = x_2.a_2.a(0, str);
        // Only the first row becomes an entity. An empty table emits null, and a row with an
        // unresolvable type or gender throws.
        AllUsersCallable callable = new AllUsersCallable(this, statement);

        // 테이블 변화를 감지하는 Flow 를 반환
        // Flow 는 다시 변화 발생을 감지해서 AllUsersCallable 를 실행해서
        // 그 결과를 flow 를 통해서 전달하고. 이걸 subscribe 하는 쪽에서 받는다.
        return androidx.room.f_2.a(this.database, false, new String[]{"MyUserEntity"}, callable);
    }

    @Override
    public final p0_2 createSource() {
        TreeMap<Integer, x_2> pool = x_2.o;
        // Only the first userId is used. The result is null when the table is empty or that value
        // is null.
        String str = "SELECT userId FROM MyUserEntity";
        x_2 statement = x_2.a_2.a(0, str);
        UserIdsCallable callable = new UserIdsCallable(this, statement);
        // Listing MyUserEntity makes the query run again whenever that table changes, as with
        // getSource.
        return androidx.room.f_2.a(this.database, false, new String[]{"MyUserEntity"}, callable);
    }
}
