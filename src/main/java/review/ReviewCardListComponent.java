package review;

import show.grip.presentation.main.review.ReviewCardListFragment;

/**
 * Injection entry point for the review card list page.
 */
public interface ReviewCardListComponent {
    void inject(ReviewCardListFragment fragment);
}
