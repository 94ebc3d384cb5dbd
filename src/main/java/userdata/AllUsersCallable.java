/*
 * Turns the first row of the query built in UserDao.getStateFlow into a MyUserEntity, converting
 * stored codes back into UserType and Gender. An empty table yields null, and a missing or
 * unmatched type or gender code throws IllegalStateException. The flow from that method runs call
 * again on each table change with the same statement, so the statement is released in finalize
 * rather than after a query.
 */
package userdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import co.dalleno.common.type.Gender;
import co.dalleno.common.type.UserType;
import co.dalleno.user.data.local.source.model.MyUserEntity;

import converter.TypeConverters;

import java.util.concurrent.Callable;

public final class AllUsersCallable implements Callable<MyUserEntity> {
    public final UserDao dao;
    public final RoomSQLiteQuery statement;

    public AllUsersCallable(UserDao userDao, RoomSQLiteQuery statement) {
        this.dao = userDao;
        this.statement = statement;
    }

    @Override
    public MyUserEntity call() {
        MyUserEntity myUserEntity;
        RoomDatabase database = this.dao.database;
        TypeConverters converters = this.dao.converters;

        // query 실행 결과를 cursor 로 얻는다.
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Column indexes 0 to 9 follow the SELECT order in UserDao.getStateFlow, so a
                // change to that column list must be mirrored here.
                String userId = cursor.isNull(0) ? null : cursor.getString(0);
                String tag = cursor.isNull(1) ? null : cursor.getString(1);
                String name = cursor.isNull(2) ? null : cursor.getString(2);
                Integer typeCode = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                converters.getClass();
                UserType type = null;
                if (typeCode != null) {
                    int intValue = typeCode.intValue();
                    UserType.Companion companion = UserType.Companion;
                    companion.getClass();
                    type = UserType.Companion.fromCode(intValue);
                }
                // A code for which fromCode returns null is treated like a NULL column; gender
                // below follows the same rule.
                if (type == null) {
                    throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                }
                String profileUrl = cursor.isNull(4) ? null : cursor.getString(4);
                boolean isActivated = cursor.getInt(5) != 0;
                Integer birthYear = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                String genderCode = cursor.isNull(7) ? null : cursor.getString(7);
                Gender gender = null;
                if (genderCode != null) {
                    Gender.Companion.getClass();
                    gender = Gender.Companion.fromCode(genderCode);
                }
                if (gender == null) {
                    throw new IllegalStateException("Expected non-null co.dalleno.common.type.Gender, but it was null.");
                }
                boolean isSmsAuthorized = cursor.getInt(8) != 0;
                Integer apiLevel = cursor.isNull(9) ? null : Integer.valueOf(cursor.getInt(9));
                myUserEntity = new MyUserEntity(userId, tag, name, type, profileUrl, isActivated, birthYear, gender, isSmsAuthorized, apiLevel);
            } else {
                myUserEntity = null;
            }
            return myUserEntity;
        } finally {
            // Closing here runs on the normal return and after either exception.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to RoomSQLiteQuery's shared pool once this callable is collected.
        this.statement.release();
    }
}
