/*
 * Posts Unit to the moreContentClicked event first. It then suspends until currentContent emits
 * its first item, or until that flow ends empty, and logs a top/more_contents event with that
 * item's id, or with a null id when there is no item.
 */
package live.viewmodel2

import analytics.LogParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class MoreContentClickCoroutine(
    private val viewModel: LiveViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            uiEvents.moreContentClicked.postValue(Unit)
            val contentId = currentContent.firstOrNull()?.id
            trackEvent(
                "top",
                "more_contents",
                LogParams(contentId = contentId?.toString(), liveId = liveId, liveType = liveType.code)
            )
        }
    }
}
