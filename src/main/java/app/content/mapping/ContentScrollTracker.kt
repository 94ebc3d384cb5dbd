/*
 * Logs a swipe between contents and passes the current pair through unchanged. Each call compares
 * the previous and current positions to pick a direction, clamps the previous position into the
 * previous pair's content list, and sends one analytics event through the owner's logger.
 */
package app.content.mapping

import io.reactivex.functions.BiFunction
import logging.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.ContentKeyWithCover

class ContentScrollTracker(private val owner: ContentsPlayViewModel) : BiFunction<Any, Any, Any> {
    override fun apply(previous: Any, current: Any): Any {
        val nextPair = current as Pair<*, *>
        val previousPair = previous as Pair<*, *>
        val position = nextPair.first as Int
        val previousPosition = previousPair.first as Int
        val contents = previousPair.second as List<*>
        val contentsData = contents as List<ContentKeyWithCover>
        // Equal positions count as UP; only a move to a lower position gives DOWN.
        val from = if (previousPosition > position) AnalyticsEvent.Direction2.DOWN else AnalyticsEvent.Direction2.UP
        // Clamps to the last index, e.g. previous position 5 with 3 contents logs the item at
        // index 2.
        val index = if (previousPosition > (contentsData.size - 1)) {
            contentsData.size - 1
        } else {
            previousPosition
        }
        owner.gripLogger.log(LogEvent(loggingType = 4, pageName = "content", viewName = "body", event = AnalyticsEvent(
                direction = from,
                contentId = contentsData[index].contentId,
                contentType = contentsData[index].contentType.code
        )))
        return nextPair
    }
}
