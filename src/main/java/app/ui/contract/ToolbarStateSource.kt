package app.ui.contract

import androidx.lifecycle.LiveData

/**
 * The auction result screen's state as its binding (auction_result_view, GameResultBinding8) reads it: the title
 * (winner and text), the winning amount, the winner's image, whether the countdown runs, the top two bidders' rows
 * (found, name, image, amount) and the actions of the see-more button, the root, the countdown button and the
 * countdown's end.
 */
interface ToolbarStateSource {
    val title: LiveData<*>
    val subtitle: LiveData<*>
    val formattedAmountValue: LiveData<*>
    val winnerVisibleValue: LiveData<*>
    val anyBid: LiveData<*>
    val firstUserFound: LiveData<*>
    val firstUserDetail: LiveData<*>
    val firstUserName: LiveData<*>
    val secondUserFound: LiveData<*>
    val secondUserDetail: LiveData<*>
    val secondUserName: LiveData<*>
    val winnerAmount: LiveData<*>
    val secondUserAmount: LiveData<*>

    /** Dispatched by the see-more button. */
    val dismissActionValue: Any
    /** Dispatched by a tap on the root. */
    val clickSignal: Any
    /** Dispatched by the countdown button and by the history rows. */
    val retrySignal: Any
    /** Dispatched when the countdown ends. */
    val navigator: Any
}
