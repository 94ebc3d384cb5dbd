/*
 * Handles a tap on a review in search results: it navigates to the review, then logs a click with
 * page "search", section "list" and item "review". The index is fixed when the action is built, so
 * each row's action reports its own position. userId is null when there is no user entry.
 */
package app.review.actions

import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.presentation.search.result.review.SearchReviewViewModel

class ReviewLogAction(
    val viewModel: SearchReviewViewModel,
    val index: Int,
) : (ReviewEntry, ReviewUserEntry?) -> Unit {

    override fun invoke(reviewEntry: ReviewEntry, userEntry: ReviewUserEntry?) {
        viewModel.navigator.navigateToReview(reviewEntry.reviewSeq)
        viewModel.gripLogger.logClick(
            LogEvent(
                page = "search",
                section = "list",
                item = "review",
                eventLog = AnalyticsEvent(
                    reviewSeq = reviewEntry.reviewSeq,
                    index = index,
                    query = viewModel.query,
                    userId = userEntry?.userId
                )
            )
        )
    }
}
