package app.hometab.log

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.booster2.DiscoverActionHandler
import app.consumer.MultiActionFunction
import app.consumer.MultiActionFunctionTwo
import app.dispatch8.LambdaDispatcher
import navigation2.ProductTagHandler
import profile2.ActionHandler
import app.obsabex.DispatchingFunction
import navactions.DispatchingLambda

class HomeTabLogger(
    val userId: String,
) {
    companion object {
        private fun buildLogWithDefaults(
            target: HomeTabLogger,
            param: HomeTabLogType,
            eventName: String? = null,
            setupEventBuilder: (AnalyticsEvent.Builder) -> Unit = { },
        ): LogEvent =
            target.buildLogEntry(param, eventName, setupEventBuilder)
    }

    var isReserved: Boolean = false
    var isMyStore: Boolean = false

    val logBuilder = AnalyticsEvent
        .Builder(DispatchingFunction(this, 5))

    fun buildLog(logType: HomeTabLogType): LogEvent = when (logType) {
        is HomeTabLogType.Coupon -> {
            buildLogWithDefaults(
                target = this,
                param = logType,
                setupEventBuilder = DiscoverActionHandler(2, this, logType),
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
            buildLogWithDefaults(
                target = this,
                param = logType,
                setupEventBuilder = DispatchingLambda(logType, 13),
            )
        }
        is HomeTabLogType.ReservationLogType.Item -> {
            buildLogEntry(
                logType,
                "schedule",
                ProductTagHandler(logType, 4),
            )
        }
        is HomeTabLogType.ReservationLogType.Alarm -> {
            val eventName = if (logType.isAlarmOn) "schedule.alarm"
                else "schedule.unalarm"
            buildLogEntry(
                logType,
                eventName,
                ActionHandler(logType, 9),
            )
        }
        is HomeTabLogType.ReservationLogType.More -> {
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
                MultiActionFunctionTwo(logType, 7),
            )
        }
        is HomeTabLogType.ProductLogType.Cart -> {
            buildLogEntry(
                logType,
                "cart",
                MultiActionFunction(logType, 10),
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
                LambdaDispatcher(logType, 27),
            )
        }
        is HomeTabLogType.ContentLogType.ItemMore -> {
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
                HomeTabActions(logType, 0),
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

    fun buildLogEntry(
        param: HomeTabLogType,
        eventName: String?,
        setupEventBuilder: (AnalyticsEvent.Builder) -> Unit,
    ): LogEvent {
        val screen = if (isMyStore) "my.store"
            else "profile"
        val category = param.category
        // the builder is shared, so building an event is serialized on it
        val event = synchronized(logBuilder) { logBuilder.build(setupEventBuilder) }
        return LogEvent(screen, category, eventName, event)
    }
}
