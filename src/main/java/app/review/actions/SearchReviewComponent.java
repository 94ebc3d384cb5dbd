/*
 * Injection contract that supplies dependencies to a SearchReviewFragment.
 */
package app.review.actions;

import show.grip.presentation.search.result.review.SearchReviewFragment;

public interface SearchReviewComponent {
    void inject(SearchReviewFragment fragment);
}
