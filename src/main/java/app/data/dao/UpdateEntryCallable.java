/*
 * Deletes by numeric id using the keyword DAO's shared delete statement, run as a Callable inside
 * a transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateEntryCallable implements Callable {
    public final long id;
    public final KeywordDaoImpl dao;

    public UpdateEntryCallable(KeywordDaoImpl keywordDaoImpl, long id) {
        this.dao = keywordDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        KeywordDaoImpl keywordDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = keywordDaoImpl.__preparedStmtOfDelete;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The id fills the first placeholder of the acquired statement.
        statement.bindLong(1, this.id);
        RoomDatabase db = keywordDaoImpl.__db;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            // Returns null, because the Callable carries no result.
            return null;
        } finally {
            db.endTransaction();
            // The statement goes back to the shared pool after the transaction ends, even if the
            // delete throws.
            sharedStatement.release(statement);
        }
    }
}
