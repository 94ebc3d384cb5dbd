/*
 * Fills the compiled INSERT that EntityInsertionAdapter reuses for each insert with the fields of
 * one MyUserEntity. UserType and Gender are stored as their codes and booleans as 1 or 0. UserDao
 * creates it as insertAdapter, and InsertUserCallable calls its insert inside a transaction.
 */
package userdata;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.common.type.Gender;
import co.dalleno.common.type.UserType;
import co.dalleno.user.data.local.source.database.UserDatabase;
import co.dalleno.user.data.local.source.model.MyUserEntity;

import converter.TypeConverters;


public final class UserInsertAdapter extends EntityInsertionAdapter<MyUserEntity> {
    public final UserDao dao;

    public UserInsertAdapter(UserDao dao, UserDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict abort just this statement and surface as an
        // exception, leaving the surrounding transaction for the caller to end.
        return "INSERT OR ABORT INTO `MyUserEntity` (`userId`,`tag`,`name`,`type`,`profileUrl`,`isActivated`,`birthYear`,`gender`,`isSmsAuthorized`,`apiLevel`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement db_compile, MyUserEntity myUserEntity) {
        // Placeholder indexes 1 to 10 follow the column list in createQuery, and each null
        // property is bound as NULL.
        if (myUserEntity.getUserId() == null) {
            db_compile.bindNull(1);
        } else {
            db_compile.bindString(1, myUserEntity.getUserId());
        }
        if (myUserEntity.getTag() == null) {
            db_compile.bindNull(2);
        } else {
            db_compile.bindString(2, myUserEntity.getTag());
        }
        if (myUserEntity.getName() == null) {
            db_compile.bindNull(3);
        } else {
            db_compile.bindString(3, myUserEntity.getName());
        }
        TypeConverters converters = this.dao.converters;
        UserType type = myUserEntity.getType();
        converters.getClass();
        // The type is stored as its integer code; a null type becomes NULL, which AllUsersCallable
        // rejects when reading.
        Integer code = type != null ? Integer.valueOf(type.getCode()) : null;
        if (code == null) {
            db_compile.bindNull(4);
        } else {
            db_compile.bindLong(4, code.intValue());
        }
        if (myUserEntity.getProfileUrl() == null) {
            db_compile.bindNull(5);
        } else {
            db_compile.bindString(5, myUserEntity.getProfileUrl());
        }
        // The non-zero test in AllUsersCallable reads these back as true or false.
        db_compile.bindLong(6, myUserEntity.isActivated() ? 1 : 0);
        if (myUserEntity.getBirthYear() == null) {
            db_compile.bindNull(7);
        } else {
            db_compile.bindLong(7, (long) myUserEntity.getBirthYear().intValue());
        }
        Gender gender = myUserEntity.getGender();
        this.dao.converters.getClass();
        // Gender is stored as its string code, NULL when the gender is null, which the read path
        // also rejects.
        String code2 = gender != null ? gender.getCode() : null;
        if (code2 == null) {
            db_compile.bindNull(8);
        } else {
            db_compile.bindString(8, code2);
        }
        db_compile.bindLong(9, myUserEntity.isSmsAuthorized() ? 1 : 0);
        if (myUserEntity.getApiLevel() == null) {
            db_compile.bindNull(10);
        } else {
            db_compile.bindLong(10, (long) myUserEntity.getApiLevel().intValue());
        }
    }
}
