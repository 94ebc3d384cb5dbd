/*
 * Marks a feed as not of interest for the given category and reason, then shows a positive toast
 * from a string resource.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.navigation2.NavigationIntent
import co.dalleno.feed.R

class ExceptNotInterestedFeedAction(
    private val viewModel: RallaVexListViewModel,
    private val feedId: String,
    private val categoryId: String,
    private val reasonId: String
) {
    suspend operator fun invoke() {
        // The toast is emitted only after markNotInterested returns. If that call throws, no
        // message is shown and the error goes to the caller.
        viewModel.feedActions.markNotInterested(feedId, categoryId, reasonId)
        val message = viewModel.context.getString(R.string.text_exception_notInterested_feed)
        viewModel.navigationIntents.emit(NavigationIntent.ShowPositiveToast(message))
    }
}
