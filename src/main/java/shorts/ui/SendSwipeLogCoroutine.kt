/*
 * Logs a swipe to the left on the shorts body, with a null action and the owner id and shorts id
 * as metadata.
 */
package shorts.ui

import app.analytics2.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel

class SendSwipeLogCoroutine(val viewModel: ShortsViewModel) {

	suspend fun run() {
		val logger = viewModel.logger
		val shortsId = viewModel.shortsId
		val analyticsEvent = AnalyticsEvent(
				direction2 = AnalyticsEvent.Direction2.LEFT,
				ownerId = viewModel.getOwnerId(),
				pageId = shortsId
		)
		val category = "shorts"
		val screen = "body"
		logger.log(
				LogEvent(
						category,
						screen,
						null,
						analyticsEvent
				)
		)
	}
}
