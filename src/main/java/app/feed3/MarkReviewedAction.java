/*
 * Kotlin Function0 that deletes the REVIEW replies for targetId, then passes timestamp to both
 * setFlagOne and deleteByEntryId, and returns Unit.
 */
package app.feed3;

import app.data.dao.ReviewEntryDao2;
import app.model7.CommentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkReviewedAction implements Function0<Object> {
    public final ReviewCommentRepository owner;
    public final long targetId;
    public final long timestamp;

    public MarkReviewedAction(ReviewCommentRepository reviewCommentRepository, long targetId, long timestamp) {
        this.owner = reviewCommentRepository;
        this.targetId = targetId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        owner.replyEntryDao.deleteReply(targetId, CommentType.REVIEW);
        final ReviewEntryDao2 reviewEntryDao = owner.reviewEntryDao;
        // Read into a local once, so the same value goes to both calls below.
        final long timestamp = this.timestamp;
        reviewEntryDao.setFlagOne(timestamp);
        owner.reviewDetailDao.deleteByEntryId(timestamp);
        return Unit.INSTANCE;
    }
}
