/*
 * Logs a product click for the current shorts, taking the product id from the first detail value;
 * if that value or its activated product is null, the id sent is null.
 */
package shorts.ui

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import kotlinx.coroutines.flow.firstOrNull

class ProductClickCoroutine(val viewModel: ShortsViewModel) {

	suspend fun run() {
		val stateFlow = viewModel.shortsDetailState
		val shortsDetail = stateFlow.firstOrNull()
		val productId = shortsDetail?.let {
			it.activatedProduct?.id
		}
		viewModel.logger.trackClick(
				LogEvent(
						category = "shorts",
						screen = "bottom",
						action = "product",
						eventMetadata = AnalyticsEvent(
								pageId = viewModel.shortsId,
								productId = productId
						)
				)
		)
	}
}
