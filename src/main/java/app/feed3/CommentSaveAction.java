/*
 * Saves one review comment together with its author and its replies. invoke inserts an Entry under
 * the list id to get a new entry id. It stores the mapped comment row and user row keyed by that
 * id, then runs ReplySaveAction for each reply through the owner's transactionRunner, passing the
 * same id as the parent. The result is three levels: list, comment and reply.
 */
package app.feed3;

import show.grip.data.api.responses.CommentEntryResponse;
import show.grip.data.api.responses.ReplyEntryResponse;
import show.grip.data.database.entities.CommentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.UserEntryEntity;

import app.mapper2.CommentEntryToEntity;
import app.mapper2.UserEntryMapper2;
import app.model7.CommentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentSaveAction implements Function0<Object> {
    public final ReviewCommentRepository owner;
    public final long parentId; // listId
    public final CommentEntryResponse comment;

    public CommentSaveAction(
            ReviewCommentRepository reviewCommentRepository,
            long parentId,
            CommentEntryResponse commentEntryResponse) {
        this.owner = reviewCommentRepository;
        this.parentId = parentId; // commentEntryListId
        this.comment = commentEntryResponse;
    }

    @Override
    public final Object invoke() {
        // The returned id links the comment, user and reply rows, so this insert has to come
        // first.
        final long entryId = owner.entryDao.insertEntry(new Entry(parentId));

        final CommentEntryEntity commentEntry = CommentEntryToEntity
                .toEntity(entryId, CommentType.REVIEW, comment);
        owner.commentEntryDao.insert(commentEntry);

        final UserEntryEntity userEntry = UserEntryMapper2
                .toUserEntry(entryId, comment.getUser());
        owner.userEntryDao.insert(userEntry);

        // An empty reply list skips the loop, leaving only the comment and user rows.
        for (ReplyEntryResponse reply : comment.getReplyList()) {
            final ReplySaveAction replySaveAction = new ReplySaveAction(owner, entryId, reply);
            owner.transactionRunner.run(replySaveAction);
        }

        return Unit.INSTANCE;
    }
}
