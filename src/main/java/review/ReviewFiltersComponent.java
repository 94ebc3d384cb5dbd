package review;

import show.grip.presentation.main.review.ReviewFiltersFragment;

/**
 * Injection entry point for the review filter tabs.
 */
public interface ReviewFiltersComponent {
    void inject(ReviewFiltersFragment fragment);
}
