package app.analytics2

import analytics.Action
import analytics.AnalyticsEvent
import analytics.LogEvent
import analytics.ScreenViewEvent
import android.os.Bundle
import co.dalleno.common.grip.logger.model.PageLogReferrer

/** The app's analytics events; [FirebaseGripLogger] sends them to Firebase Analytics. */
interface GripLogger {
    fun logSignUp()
    fun logClick(log: LogEvent)
    fun logSwipe(log: LogEvent)
    fun logWelvevia(bundle: Bundle)
    fun logPing(log: LogEvent)
    fun logImpression(log: LogEvent)
    fun logScreenView(screenViewEvent: ScreenViewEvent)
    fun logCreateContent(log: LogEvent)
    fun logContentEvent(eventType: String, contentId: String)
    fun logPageViewWithReferrer(log: LogEvent, pageLogReferrer: PageLogReferrer)
    fun logGripPageView(log: LogEvent)
    fun logDoubleClick(log: LogEvent)
    fun logView(log: LogEvent)

    /** Logs [event] as the shorts list players log a move: a swipe on the "shorts" page body from one shorts to the next. */
    fun logEvent(event: GripEvent) = when (event) {
        is GripEvent.StartShortsEvent -> logSwipe(
            LogEvent("shorts", "body", null, AnalyticsEvent(pageShortsId = event.startContentId, itemShortsId = event.endContentId)),
        )
    }

    /** Sends what is held back; the Firebase logger sends each event as it is logged, so it holds none. */
    fun flush() {}

    /** Logs a tap on the live alert switch of the user [targetId] as a click on "content.alarm" of [pageId]. */
    operator fun invoke(action: Action, pageId: String, targetId: String, targetName: String) {
        logClick(LogEvent(pageId, "bottom", "content.alarm", AnalyticsEvent(alarmStatus = action.alarmStatus, userId = targetId)))
    }
}
