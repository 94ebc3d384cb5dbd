/*
 * Function0 that, when invoked, deletes the REVIEW comment entry for the first captured id, then
 * calls setFlagOne and deleteById on the second id, returning Unit.
 */
package app.feed3;

import app.model7.CommentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ReviewSubmitAction implements Function0 {
    public final /* synthetic */ ReviewCommentRepository f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;

    public /* synthetic */ ReviewSubmitAction(ReviewCommentRepository reviewCommentRepository, long j, long j2) {
        this.f$0 = reviewCommentRepository;
        this.f$1 = j;
        this.f$2 = j2;
    }

    @Override
    public final Object invoke() {
        // The calls run in order with no catching, so an exception stops the later steps.
        this.f$0.commentEntryDao.deleteCommentEntry(this.f$1, CommentType.REVIEW);
        this.f$0.reviewEntryDao.setFlagOne(this.f$2);
        this.f$0.reviewDetailDao.deleteById(this.f$2);
        return Unit.INSTANCE;
    }
}
