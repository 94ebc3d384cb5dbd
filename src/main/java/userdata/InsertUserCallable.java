package userdata;

import androidx.room.t_2;

import co.dalleno.user.data.local.source.model.MyUserEntity;

import java.util.concurrent.Callable;

import rz.I_2;

/**
 * Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
 * skipped, and endTransaction in finally then ends the transaction without committing it.
 */
public final class InsertUserCallable implements Callable {
    public final UserDao dao;
    public final MyUserEntity entity;

    public InsertUserCallable(UserDao userDao, MyUserEntity myUserEntity) {
        this.dao = userDao;
        this.entity = myUserEntity;
    }

    @Override
    public Object call() {
        t_2 database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertAdapter.h(this.entity);
            database.setTransactionSuccessful();
            return I_2.a;
        } finally {
            database.endTransaction();
        }
    }
}
