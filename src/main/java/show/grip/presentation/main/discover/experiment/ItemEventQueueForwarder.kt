/*
 * Adapts the logger's queueEvent to a Kotlin function: each LogEvent passed in is queued
 * unchanged.
 */
package show.grip.presentation.main.discover.experiment

import analytics.LogEvent
import logger.EventLogger

class ItemEventQueueForwarder(private val stream: EventLogger) :
    Function1<LogEvent, Unit> {

    override fun invoke(logEvent: LogEvent) {
        stream.queueEvent(logEvent)
    }
}
