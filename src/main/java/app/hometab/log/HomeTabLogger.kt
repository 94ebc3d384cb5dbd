/*
 * Turns a HomeTabLogType into a LogEvent. buildLog picks an event name and a field-copy lambda for
 * each type. Every branch ends in buildLogEntry, either directly or through the companion helper,
 * which defaults to a null event name and an identity lambda. buildLogEntry picks the screen from
 * isMyStore, takes the category from the log type, and applies the lambda to a fresh default
 * event. isReserved and isMyStore are mutable and read at build time, so a log reflects their
 * values when it is built, not when the logger was created.
 */
package app.hometab.log

import analytics.AnalyticsEvent
import analytics.LogEvent

class HomeTabLogger(
    val userId: String,
) {
    companion object {
        /**
         * Only forwards to buildLogEntry; leaving out both optional arguments matches passing a
         * null event name and an identity lambda.
         */
        private fun buildLogWithDefaults(
            target: HomeTabLogger,
            param: HomeTabLogType,
            eventName: String? = null,
            setupEventBuilder: (AnalyticsEvent) -> AnalyticsEvent = { it },
        ): LogEvent =
            target.buildLogEntry(param, eventName, setupEventBuilder)
    }

    /**
     * Sets filterMode in each event built after it is set; events already built are not changed.
     */
    var isReserved: Boolean = false
    /**
     * Controls both the screen name and whether pageUserId is sent, so one flag keeps the two
     * consistent.
     */
    var isMyStore: Boolean = false

    /**
     * What every home-tab log carries: the tab ("home"), the viewed user unless it is the viewer's
     * own store, and "followed" while the viewer follows that user.
     */
    private fun defaultEvent() = AnalyticsEvent(
        value = "home",
        pageUserId = if (!isMyStore) userId else null,
        filterMode = if (isReserved) "followed" else null,
    )

    /**
     * The when covers the sealed hierarchy with no else branch, so a new HomeTabLogType subtype
     * must get a branch here before the code compiles. Coupon gets no event name and only the
     * default fields.
     */
    fun buildLog(logType: HomeTabLogType): LogEvent = when (logType) {
        is HomeTabLogType.Coupon -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
            )
        }
        is HomeTabLogType.StartLive -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "start",
            )
        }
        is HomeTabLogType.Story -> {
            // Keeps the default fields and adds only the story id; the event name stays null.
            buildLogWithDefaults(
                target = this,
                param = logType,
                setupEventBuilder = { it.copy(itemStoryId = logType.storyId) },
            )
        }
        is HomeTabLogType.ReservationLogType.Item -> {
            buildLogEntry(
                logType,
                "schedule",
                { it.copy(reservationId = logType.reservationId, index = logType.index) },
            )
        }
        is HomeTabLogType.ReservationLogType.Alarm -> {
            // For example, isAlarmOn true gives "schedule.alarm" with alarmStatus 1, and false
            // gives "schedule.unalarm" with alarmStatus 0.
            val eventName = if (logType.isAlarmOn) "schedule.alarm"
                else "schedule.unalarm"
            buildLogEntry(
                logType,
                eventName,
                { it.copy(reservationId = logType.reservationId, index = logType.index, alarmStatus = if (logType.isAlarmOn) 1 else 0) },
            )
        }
        is HomeTabLogType.ReservationLogType.More -> {
            // Every More object in each group logs as "more"; they differ only in their (empty)
            // category and their type.
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more",
            )
        }
        is HomeTabLogType.ProductLogType.Item -> {
            buildLogEntry(
                logType,
                "product",
                { it.copy(itemProductId = logType.productId, index = logType.index) },
            )
        }
        is HomeTabLogType.ProductLogType.Cart -> {
            buildLogEntry(
                logType,
                "cart",
                { it.copy(itemProductId = logType.productId, index = logType.index) },
            )
        }
        is HomeTabLogType.ProductLogType.More -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more",
            )
        }
        is HomeTabLogType.ContentLogType.Item -> {
            buildLogEntry(
                logType,
                "content",
                { it.copy(itemContentId = logType.contentId, index = logType.index) },
            )
        }
        is HomeTabLogType.ContentLogType.ItemMore -> {
            // The ItemMore objects log as "more_carousel", which separates them from the
            // section-level "more".
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more_carousel",
            )
        }
        is HomeTabLogType.ContentLogType.More -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more",
            )
        }
        is HomeTabLogType.ShortsLogType.More -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more",
            )
        }
        is HomeTabLogType.ShortsLogType.Item -> {
            buildLogEntry(
                logType,
                "shorts",
                { it.copy(itemShortsId = logType.shortsId, index = logType.index) },
            )
        }
        is HomeTabLogType.ShortsLogType.ItemMore -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                eventName = "more_carousel",
            )
        }
    }

    /**
     * This is public, so callers can build an entry with their own event name and field changes
     * without going through buildLog.
     */
    fun buildLogEntry(
        param: HomeTabLogType,
        eventName: String?,
        setupEventBuilder: (AnalyticsEvent) -> AnalyticsEvent,
    ): LogEvent {
        // For example, isMyStore true gives screen "my.store" and pageUserId null; false gives
        // "profile" and pageUserId set to userId.
        val screen = if (isMyStore) "my.store"
            else "profile"
        val category = param.category
        // The lambda receives a new default event each call; copy keeps the defaults and overrides
        // only the fields it names.
        val event = setupEventBuilder(defaultEvent())
        // The category comes from the log type, so it is "coupon" or "story_recent" for those two
        // types and "" for every other type.
        return LogEvent(screen, category, eventName, event)
    }
}
