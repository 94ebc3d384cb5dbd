package app.notification.usecase

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger

/**
 * Base of the notification-switch use cases: each names its setting [key] and reports the new
 * value of the switch before the store write.
 */
abstract class NotificationToggleUseCase(
    private val gripLogger: GripLogger,
    private val key: String,
) {
    /** Logs the switch click with the value it was set to. */
    protected fun setEnabled(enabled: Boolean) {
        gripLogger.logClick(LogEvent("notification_setting", key, "switch", AnalyticsEvent(selected = enabled)))
    }
}
