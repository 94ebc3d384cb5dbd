package app.review.navigation;

import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment;

/**
 * Supplies dependencies to the review history fragment.
 */
public interface ReviewHistoryInjector {
    /**
     * Injects the ReviewHistoryNavDestFragment passed.
     *
     * @param reviewHistoryNavDest {@link ReviewHistoryNavDestFragment}
     */
    void injectReviewHistoryNavDest(ReviewHistoryNavDestFragment reviewHistoryNavDest);
}
