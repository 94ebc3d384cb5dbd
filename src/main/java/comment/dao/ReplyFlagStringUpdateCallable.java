/*
 * Callable that runs one statement from the DAO's replyQueryAdapter holder, bound with a constant
 * flag and an entryListId, inside a Room transaction, and returns Kotlin Unit. The statement goes
 * back to the holder in finally, after the transaction ends.
 */
package comment.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReplyFlagStringUpdateCallable implements Callable {
    public final CommentReplyDao dao;
    /**
     * Always true, so position 1 always receives 1.
     */
    public final boolean flag = true;
    public final String entryListId;

    public ReplyFlagStringUpdateCallable(CommentReplyDao commentReplyDao, String str) {
        this.dao = commentReplyDao;
        this.entryListId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CommentReplyDao commentReplyDao = this.dao;
        H_2 sharedStatement = commentReplyDao.replyQueryAdapter;
        f4.f_2 statement = sharedStatement.a();
        statement.r0(1, this.flag ? 1L : 0L);
        String str = this.entryListId;
        // Position 2 uses a separate call when entryListId is null instead of the string binding.
        if (str == null) {
            statement.C0(2);
        } else {
            statement.h0(2, str);
        }
        RoomDatabase database = commentReplyDao.database;
        database.beginTransaction();
        // If execution throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // transaction back.
        try {
            statement.o();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs before the statement is passed back, whatever the outcome.
            database.endTransaction();
            sharedStatement.c(statement);
        }
    }
}
