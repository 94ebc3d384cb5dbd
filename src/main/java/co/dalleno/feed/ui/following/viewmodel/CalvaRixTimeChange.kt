/*
 * Logs how long a shorts entry played in the following feed. The play time in milliseconds becomes
 * seconds rounded to one decimal, and the view model sends it under the "shorts" type.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain
import kotlin.math.round

class CalvaRixTimeChange(
    private val viewModel: RallaVexListViewModel,
    private val playTimeMs: Long,
    private val entry: FeedShortsEntryDomain,
    private val position: Int
) {
    operator fun invoke() {
        val second = playTimeMs / 1000.0
        // Rounds to one decimal. For example, 12345 ms is 12.345 s; times 10 is 123.45, round
        // gives 123.0, and dividing by 10 gives 12.3.
        val secondAt1DecimalPlace = round(second * 10) / 10

        val log = AnalyticsEvent(
            productPosition = position,
            promotionPosition = "following",
            productFeedDetailClickEnd = secondAt1DecimalPlace.toFloat(),
            productFeedDetailClick = entry.entry.entryId
        )

        viewModel.logEvent(entry.id, "shorts", log)
    }
}
