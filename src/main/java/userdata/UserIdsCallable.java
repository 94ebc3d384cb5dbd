package userdata;

import android.database.Cursor;

import androidx.room.x_2;

import java.util.concurrent.Callable;

/**
 * Returns the first userId as a String, or null when the table is empty or that value is null. Any
 * other rows are ignored.
 */
public final class UserIdsCallable implements Callable {
    public final UserDao dao;
    public final x_2 statement;

    public UserIdsCallable(UserDao userDao, x_2 statement) {
        this.dao = userDao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = d4.b_2.b(this.dao.database, this.statement, false);
        try {

            String userLoginId = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    userLoginId = cursor.getString(0);
                }
            }
            return userLoginId;

        } finally {
            // Closing in finally releases the cursor even when reading throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.i();
    }
}
