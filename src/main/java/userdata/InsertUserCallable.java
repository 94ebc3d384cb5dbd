/*
 * Inserts one MyUserEntity through UserDao.insertAdapter inside a transaction and returns Unit so
 * it can run through CoroutinesRoom.execute.
 */
package userdata;

import androidx.room.RoomDatabase;

import co.dalleno.user.data.local.source.model.MyUserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertUserCallable implements Callable<Unit> {
    public final UserDao dao;
    public final MyUserEntity entity;

    public InsertUserCallable(UserDao userDao, MyUserEntity myUserEntity) {
        this.dao = userDao;
        this.entity = myUserEntity;
    }

    @Override
    public Unit call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            // Marking success only after insert returns means a throwing insert, such as an INSERT
            // OR ABORT conflict, is rolled back by endTransaction.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
