package show.grip.presentation.userstore.review

import android.view.View
import androidx.test.core.app.ApplicationProvider
import model.ReviewInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user store's recent review summary (nothing in the app inflates it yet): a summary shows its stars, its
 * average and its count; no reviews show the empty text and hide the average.
 */
@RunWith(RobolectricTestRunner::class)
class UserStoreRecentReviewViewTest {

    @Test
    fun theSummaryShowsTheAverageAndTheCountAndNoReviewsShowTheEmptyText() {
        val view = UserStoreRecentReviewView(ApplicationProvider.getApplicationContext(), null)

        view.setRecentReviewInfo(ReviewInfo.ReviewSummary(count = 12, rating = 4.5f))
        assertEquals(4.5f, view.binding.reviewRatingBar.rating)
        assertEquals("4.5", view.binding.reviewScoreTextView.text.toString())
        assertEquals(View.VISIBLE, view.binding.reviewScoreTextView.visibility)
        assertEquals("12 reviews", view.binding.reviewCountTextView.text.toString())

        view.setRecentReviewInfo(null)
        assertEquals(View.GONE, view.binding.reviewScoreTextView.visibility)
        assertEquals("No reviews yet", view.binding.reviewCountTextView.text.toString())
        assertEquals(0f, view.binding.reviewRatingBar.rating)
    }
}
