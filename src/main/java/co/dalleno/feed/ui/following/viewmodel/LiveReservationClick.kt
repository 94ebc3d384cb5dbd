/*
 * Sends a click log for a live card in the following feed, with its position, item id, title and
 * section name.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent

class LiveReservationClick(
    private val viewModel: RallaVexListViewModel,
    private val liveId: String,
    private val isReservation: Boolean,
    private val position: Int,
    private val itemId: String,
    private val title: String,
    private val sectionName: String
) {
    operator fun invoke() {
        // The log type tells a tap on the reservation control apart from a tap on the content. The
        // live id, not the item id, is the key passed to sendLog.
        val logType = if (isReservation) "reservation" else "content"
        val log = AnalyticsEvent(
            productPosition = position,
            promotionPosition = "following",
            productId = itemId,
            productDescription = title,
            productFeedDetailClick = sectionName
        )
        viewModel.sendLog(liveId, logType, log)
    }
}
