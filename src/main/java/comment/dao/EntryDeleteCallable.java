/*
 * Callable that runs one statement, bound with an entryListId and entryId pair, inside a Room
 * transaction and returns Kotlin Unit. It takes the statement from the DAO's replyDeleteAdapter
 * holder, binds both values, executes, and passes the statement back to the holder's c method in
 * finally.
 */
package comment.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntryDeleteCallable implements Callable {
    public final CommentReplyDao dao;
    public final String entryListId;
    public final long entryId;

    public EntryDeleteCallable(CommentReplyDao commentReplyDao, String str, long entryId) {
        this.dao = commentReplyDao;
        this.entryListId = str;
        this.entryId = entryId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CommentReplyDao commentReplyDao = this.dao;
        H_2 sharedStatement = commentReplyDao.replyDeleteAdapter;
        // The statement is taken from a holder on the DAO and passed back to that holder in
        // finally, on success and on failure alike.
        f4.f_2 statement = sharedStatement.a();
        String str = this.entryListId;
        // Position 1 uses a separate call when entryListId is null; position 2 always gets the
        // primitive entryId.
        if (str == null) {
            statement.C0(1);
        } else {
            statement.h0(1, str);
        }
        statement.r0(2, this.entryId);
        RoomDatabase database = commentReplyDao.database;
        // If execution throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // transaction back.
        database.beginTransaction();
        try {
            statement.o();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs before the statement is passed back to the holder.
            database.endTransaction();
            sharedStatement.c(statement);
        }
    }
}
