/*
 * Declares the inject call that fills a ReviewCommentListFragment's dependencies.
 */
package app.functional;

import show.grip.presentation.comment.review.ReviewCommentListFragment;

public interface ReviewCommentListInjector {
    void inject(ReviewCommentListFragment reviewCommentListFragment);
}
