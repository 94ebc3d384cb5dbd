/*
 * A Function0 that asks for one comment to be removed: on invoke it runs a RemoveCommentTask built
 * from the fragment's reviewActionViewModel and the stored commentId.
 */
package app.callbacks5;

import app.main.navigation.RemoveCommentTask;
import app.main.navigation.ReviewActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment;

public final class ReviewDetailRemoveAction implements Function0 {
    public final ReviewDetailNavDestFragment fragment;
    public final long commentId;

    public ReviewDetailRemoveAction(ReviewDetailNavDestFragment fragment, long commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up from the fragment on each invoke, not captured when the
        // action is built.
        ReviewActionViewModel removeCommentViewModel = this.fragment.getReviewDetailViewModel().reviewActionViewModel;
        removeCommentViewModel.execute(new RemoveCommentTask(removeCommentViewModel, this.commentId));
        return Unit.INSTANCE;
    }
}
