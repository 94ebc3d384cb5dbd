/*
 * Adapts the logger's sendEvent to a Kotlin function: each LogEvent passed in is sent unchanged.
 */
package show.grip.presentation.main.discover.experiment

import analytics.LogEvent
import logger.EventLogger

class ItemEventSendForwarder(private val stream: EventLogger) :
    Function1<LogEvent, Unit> {

    override fun invoke(logEvent: LogEvent) {
        stream.sendEvent(logEvent)
    }
}
