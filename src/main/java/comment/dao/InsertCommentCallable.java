/*
 * Inserts one CommentEntity through dao.commentInsertionAdapter inside its own transaction and
 * returns Unit.
 */
package comment.dao;

import co.dalleno.story.data.source.local.database.model.comment.CommentEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCommentCallable implements Callable<Object> {
    public final CommentDaoImpl dao;

    public final CommentEntity comment;

    public InsertCommentCallable(CommentDaoImpl dao, CommentEntity comment) {
        this.dao=dao;
        this.comment=comment;
    }

    @Override
    public final Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls the transaction back.
            dao.commentInsertionAdapter.insert(comment);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
