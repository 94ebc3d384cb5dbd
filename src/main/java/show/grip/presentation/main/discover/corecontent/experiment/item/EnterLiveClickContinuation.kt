/*
 * Takes the first value the repository emits for the item key and sends a "live" click log with
 * its ids, its status code and the item's position. An empty flow or a null item logs nothing.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class EnterLiveClickContinuation(
    private val owner: DiscoverItemCoreLiveItemViewModel.BindingModel,
    private val model: DiscoverItemCoreLiveItemViewModel
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val g = model.liveItemRepository.observeLiveItem(model.itemKey).firstOrNull() ?: return

        owner.sendClickLog(
            "live",
            AnalyticsEvent(
                contentId = g.contentId,
                cid = g.cid,
                statusCode = g.status.code,
                serverIndex = model.position
            )
        )
    }
}
