/*
 * Writes one page of a review's comment list into the local database and returns Unit to Kotlin
 * callers. invoke derives the list id from targetId and clears the old list when hasMore is set.
 * It then refreshes the review's comment count and cursor, records list metadata and the page's
 * sequence range, and hands each comment to CommentSaveAction through the owner's
 * transactionRunner. All DAOs and the id generator come from the owning ReviewCommentRepository,
 * so the action keeps no state beyond its four constructor values.
 */
package app.feed3;

import java.util.Iterator;

import show.grip.data.api.responses.CommentEntryResponse;
import show.grip.data.api.responses.CommentListResponse;
import show.grip.data.database.entities.BidirectionalListEntity;
import show.grip.data.database.entities.CommentEntryListInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentListSaveAction implements Function0<Object> {
    public final ReviewCommentRepository owner;
    public final long targetId;
    public final boolean hasMore;
    public final CommentListResponse response;

    public CommentListSaveAction(
            ReviewCommentRepository reviewCommentRepository,
            long targetId,
            boolean hasMore,
            CommentListResponse commentListResponse) {
        this.owner = reviewCommentRepository;
        this.targetId = targetId;
        this.hasMore = hasMore;
        this.response = commentListResponse;
    }

    @Override
    public final Object invoke() {
        // Computed once and reused, so the removal and every insert below address the same list.
        final long commentEntryListId = owner.entryListIdGenerator.reviewCommentId(targetId);
        // The removal runs before any insert in this call, so rows written below under the same id
        // are not removed by it; when hasMore is false nothing is removed.
        if (hasMore) {
            owner.entryDao.removeEntry(commentEntryListId);
        }
        final long count = response.getCommentCount();

        owner.reviewEntryDao.updatePair(targetId, count);
        owner.reviewDetailDao.updateViewCount(targetId, response.getCommentCount());
        owner.reviewDetailDao.updateCursor(targetId, response.getMaxCommentSeq());

        final CommentEntryListInfoEntity commentListInfoEntity = new CommentEntryListInfoEntity(commentEntryListId, response.getCommentCount());
        owner.commentListInfoDao.insert(commentListInfoEntity);

        // Stores the page's lowest and highest comment sequence under the list id; the highest
        // also went into the review's cursor just above.
        final BidirectionalListEntity bidirectionalListEntity = new BidirectionalListEntity(commentEntryListId, response.getMinCommentSeq(), response.getMaxCommentSeq());
        owner.bidirectionalListDao.insert(bidirectionalListEntity);

        final Iterator commentTask = response.getCommentList().iterator();
        while (commentTask.hasNext()) {
            final CommentEntryResponse commentEntryResponse = (CommentEntryResponse) commentTask.next();
            final CommentSaveAction commentSaveAction = new CommentSaveAction(owner, commentEntryListId, commentEntryResponse);
            // Example: a response holding three comments gives three CommentSaveAction runs, each
            // inserting one entry whose parent is commentEntryListId.
            owner.transactionRunner.run(commentSaveAction);
        }

        // Unit.INSTANCE is returned because Function0 has to yield a value to Kotlin callers.
        return Unit.INSTANCE;
    }
}
