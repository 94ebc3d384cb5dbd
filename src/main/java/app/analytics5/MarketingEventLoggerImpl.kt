/*
 * Forwards marketing events to the AppsFlyer and WelveVia SDKs; each method builds a parameter map
 * from its arguments and passes it to AppsFlyer first, then WelveVia. The class holds no mutable
 * state, so its methods can be called in any order. Event names are fixed strings in each method
 * except logMarketing, which takes both the name and the parameters from a MarketingLog.
 */
package app.analytics5

import android.app.Application
import app.analytics.MarketingLogger
import timber.log.Timber as Logger
import welvevia.WelveViaEventSender
import com.appsflyer.AppsFlyerLib
import show.grip.domain.model.MarketingLog

/**
 * Every event goes to AppsFlyer, and all but logFirstLiveView also go to WelveVia, under the
 * same name and values, so the two dashboards stay comparable.
 */
class MarketingEventLoggerImpl(private val application: Application) : MarketingLogger {
    /**
     * Refers to the WelveViaEventSender object directly rather than taking it as a constructor
     * argument, as WebCallbackEventLogger does.
     */
    private val welveViaEvent = WelveViaEventSender

    /**
     * Reported as contents_vodview, while logVodViewEvent reports contents_livevodview, so the
     * method names and event names do not line up one to one.
     */
    override fun logClipViewEvent(duration: Long, contentId: String, categorySeqList: List<Long>) {
        Logger.tag("MarketingEventLoggerImpl").d("send clipView event : $contentId, $categorySeqList, $duration")

        // The values mix String, List<Long> and Long, so the map is inferred as Map<String, Any>.
        val eventValues = mapOf(
            "contents_id" to contentId,
            "contents_category_list" to categorySeqList,
            "duration" to duration
        )

        // The calls run in sequence, so if the AppsFlyer call throws, the WelveVia call below is
        // never reached.
        AppsFlyerLib.getInstance()
            .logEvent(application, "contents_vodview", eventValues)
        welveViaEvent.sendEvent("contents_vodview", eventValues)
    }

    override fun logVodViewEvent(duration: Long, contentId: String, categorySeqList: List<Long>) {
        Logger.tag("MarketingEventLoggerImpl").d("send vodView event : $contentId, $categorySeqList, $duration")

        val eventValues = mapOf(
            "contents_id" to contentId,
            "contents_category_list" to categorySeqList,
            "duration" to duration
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "contents_livevodview", eventValues)
        welveViaEvent.sendEvent("contents_livevodview", eventValues)
    }

    /**
     * All four search methods report the same search event and differ only in search_type; for
     * example, logUserSearch("abc", listOf("1")) sends search with search_type user.
     */
    override fun logProductSearch(query: String, idList: List<String>) {
        Logger.tag("MarketingEventLoggerImpl").d("send product search event : $query, $idList")

        val eventValues = mapOf(
            "search_word" to query,
            "search_id_list" to idList,
            "search_type" to "product"
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "search", eventValues)
        welveViaEvent.sendEvent("search", eventValues)
    }

    override fun logContentSearch(query: String, idList: List<String>) {
        Logger.tag("MarketingEventLoggerImpl").d("send content search event : $query, $idList")

        val eventValues = mapOf(
            "search_word" to query,
            "search_id_list" to idList,
            "search_type" to "content"
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "search", eventValues)
        welveViaEvent.sendEvent("search", eventValues)
    }

    override fun logUserSearch(query: String, idList: List<String>) {
        Logger.tag("MarketingEventLoggerImpl").d("send user search event : $query, $idList")

        val eventValues = mapOf(
            "search_word" to query,
            "search_id_list" to idList,
            "search_type" to "user"
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "search", eventValues)
        welveViaEvent.sendEvent("search", eventValues)
    }

    /**
     * Unlike the other searches, the IDs here are Longs, so the type of search_id_list depends on
     * search_type.
     */
    override fun logReviewSearch(query: String, idList: List<Long>) {
        Logger.tag("MarketingEventLoggerImpl").d("send review search event : $query, $idList")

        val eventValues = mapOf(
            "search_word" to query,
            "search_id_list" to idList,
            "search_type" to "review"
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "search", eventValues)
        welveViaEvent.sendEvent("search", eventValues)
    }

    override fun logLiveViewEvent(duration: Long, contentId: String, categorySeqList: List<Long>) {
        Logger.tag("MarketingEventLoggerImpl").d("send liveView event : $contentId, $categorySeqList, $duration")

        val eventValues = mapOf(
            "contents_id" to contentId,
            "contents_category_list" to categorySeqList,
            "duration" to duration
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "contents_liveview", eventValues)
        welveViaEvent.sendEvent("contents_liveview", eventValues)
    }

    /**
     * Unlike its siblings, this method writes no debug log line.
     */
    override fun logFirstLiveView(duration: Long, contentId: String, categorySeqList: List<Long>) {
        val eventValues = mapOf(
            "contents_id" to contentId,
            "contents_category_list" to categorySeqList,
            "duration" to duration
        )

        AppsFlyerLib.getInstance()
            .logEvent(application, "first_liveview", eventValues)
    }

    override fun logFollow(targetUserId: String) {
        Logger.tag("MarketingEventLoggerImpl").d("send follow event : $targetUserId")

        val eventValues = mapOf("target_user_id" to targetUserId)

        AppsFlyerLib.getInstance()
            .logEvent(application, "follow", eventValues)
        welveViaEvent.sendEvent("follow", eventValues)
    }

    override fun logFollowList(targetUserIds: List<String>) {
        // Uses the same log text as logFollow, so the two can only be told apart by the argument
        // shape.
        Logger.tag("MarketingEventLoggerImpl").d("send follow event : $targetUserIds")

        // Sends one follow event per non-empty ID. For example, ["a", "", "b"] sends two events,
        // an empty list sends none, and a repeated ID is sent once for each occurrence.
        for (targetUserId in targetUserIds) {
            if (targetUserId.isNotEmpty()) {
                val eventValues = mapOf("target_user_id" to targetUserId)

                AppsFlyerLib.getInstance()
                    .logEvent(application, "follow", eventValues)
                welveViaEvent.sendEvent("follow", eventValues)
            }
        }
    }

    /**
     * The event name comes from logEvent.type().value, and the parameters are passed on unchanged.
     */
    override fun logMarketing(logEvent: MarketingLog) {
        val eventName = logEvent.type().value
        val eventValues = logEvent.parameters()

        Logger.tag("MarketingEventLoggerImpl").d("send $eventName : $eventValues")

        AppsFlyerLib.getInstance()
            .logEvent(application, eventName, eventValues)
        // The cast is unchecked, so the entry types are not verified here.
        @Suppress("UNCHECKED_CAST")
        welveViaEvent.sendEvent(eventName, eventValues as Map<String, Any>)
    }

    /**
     * Sends the registration event. AppsFlyer gets null values, and WelveVia is called without
     * a map.
     */
    override fun flush() {
        // AppsFlyer gets af_complete_registration while WelveVia gets complete_registration, so
        // here the two names differ.
        Logger.tag("MarketingEventLoggerImpl").d("send join event")

        AppsFlyerLib.getInstance()
            .logEvent(application, "af_complete_registration", null)

        welveViaEvent.sendEvent("complete_registration")
    }

    /**
     * Despite its name, this clears nothing. It sends a parameterless login event: af_login to
     * AppsFlyer and login to WelveVia.
     */
    override fun clear() {
        Logger.tag("MarketingEventLoggerImpl").d("send login event")

        AppsFlyerLib.getInstance()
            .logEvent(application, "af_login", null)

        welveViaEvent.sendEvent("login")
    }
}
