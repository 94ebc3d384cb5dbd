/*
 * Callable that passes a whole list of entries to the DAO's insert adapter within one Room
 * transaction and returns Kotlin Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReplyInsertListCallable implements Callable {
    public final CommentReplyDao dao;
    public final List entries;

    public ReplyInsertListCallable(CommentReplyDao commentReplyDao, List list) {
        this.dao = commentReplyDao;
        this.entries = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CommentReplyDao commentReplyDao = this.dao;
        RoomDatabase database = commentReplyDao.database;
        // database and database2 read the same field, so the transaction begun on one is committed
        // and ended on the other.
        RoomDatabase database2 = commentReplyDao.database;
        database.beginTransaction();
        try {
            // The whole list goes to the adapter in one call inside a single transaction, so a
            // throw partway through leaves none of the list committed.
            commentReplyDao.replyInsertAdapter.b(this.entries);
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Unlike the single-statement callables, there is no statement to pass back here, only
            // the transaction to end.
            database2.endTransaction();
        }
    }
}
