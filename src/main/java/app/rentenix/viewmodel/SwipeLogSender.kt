/*
 * Sends one analytics log entry for a left swipe on content, built from the first user emission
 * and the bound view model's seller and position.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import kotlinx.coroutines.rx2.await

class SwipeLogSender(
    private val boundModel: RenteNixViewModel,
    private val uiModel: RenteNixViewModel.RenteNixUiBindingModel,
) {
    /**
     * Suspends until userObservable emits; if it completes with no item, firstOrError makes await
     * throw and nothing is logged.
     */
    suspend operator fun invoke() {
        val userId = boundModel.userObservable.firstOrError().await().userId
        // Direction is always LEFT here, and position is sent as its code.
        val analyticsEvent: AnalyticsEvent? =
            AnalyticsEvent(
                accountId = userId,
                sellerId = boundModel.sellerId,
                direction = AnalyticsEvent.Direction2.LEFT,
                position = boundModel.position.code,
            )
        boundModel.logger.log(
            LogEvent(
                view = "content",
                action = "body",
                null,
                analyticsEvent = analyticsEvent,
            ),
        )
    }
}
