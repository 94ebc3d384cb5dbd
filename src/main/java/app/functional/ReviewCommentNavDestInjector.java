/*
 * Declares the inject call that fills a ReviewCommentNavDestFragment's dependencies.
 */
package app.functional;

import show.grip.presentation.comment.review.ReviewCommentNavDestFragment;

public interface ReviewCommentNavDestInjector {
    void inject(ReviewCommentNavDestFragment reviewCommentNavDestFragment);
}
