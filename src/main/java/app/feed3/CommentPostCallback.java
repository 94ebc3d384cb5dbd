/*
 * Function1 that takes a CommentEntryResponse and has the captured repository's transactionRunner
 * run a CommentSaveTask built from the captured long, the repository and that response, then
 * returns Unit.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import show.grip.data.api.responses.CommentEntryResponse;

public final /* synthetic */ class CommentPostCallback implements Function1 {
    public final ReviewCommentRepository f$0;
    public final long f$1;

    public /* synthetic */ CommentPostCallback(ReviewCommentRepository reviewCommentRepository, long j) {
        this.f$0 = reviewCommentRepository;
        this.f$1 = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoked with any other type.
        CommentEntryResponse commentEntryResponse = (CommentEntryResponse) obj;
        ReviewCommentRepository reviewCommentRepository = this.f$0;
        reviewCommentRepository.transactionRunner.run(new CommentSaveTask(0, this.f$1, reviewCommentRepository, commentEntryResponse));
        return Unit.INSTANCE;
    }
}
