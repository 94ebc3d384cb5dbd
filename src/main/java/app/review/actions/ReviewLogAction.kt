package app.review.actions

import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.presentation.search.result.review.SearchReviewViewModel

/**
 * Click handler for one search result; index is the row position recorded as postIndex in the log.
 */
class ReviewLogAction(
    val viewModel: SearchReviewViewModel,
    val index: Int,
) : (ReviewEntry, ReviewUserEntry?) -> Unit {

    override fun invoke(reviewEntry: ReviewEntry, userEntry: ReviewUserEntry?) {
        // Navigation happens before logging, so a logging failure cannot block opening the review.
        viewModel.navigator.navigateToReview(reviewEntry.reviewSeq)
        viewModel.gripLogger.log(
            LogEvent(
                name = "search",
                origin = "list",
                type = "review",
                entity = AnalyticsEvent(
                    reviewId = reviewEntry.reviewSeq,
                    postIndex = index,
                    query = viewModel.query,
                    reviewTargetId = userEntry?.userId
                )
            )
        )
    }
}
