/*
 * Sends app analytics events to Firebase Analytics and mirrors each one to a BundleResultCallback.
 * Most LogEvent methods go through sendEvent, which builds a Bundle with buildParams and logs it
 * under a fixed event name. The same bundle then goes to the callback, tagged with that name.
 * logSignUp, logScreenView and logContentEvent instead pass the callback a smaller bundle of their
 * own and a different tag. No state is kept beyond the constructor dependencies, and
 * FirebaseAnalytics.getInstance(context) is looked up again on every call.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import co.dalleno.common.grip.logger.model.PageLogReferrer
import com.google.firebase.analytics.FirebaseAnalytics
import converter.ParameterConverter
import app.analytics.noop.BundleResultCallback
import analytics.LogEvent
import analytics.ScreenViewEvent
import app.common2.toBundle
import timber.log.Timber as Logger

/**
 * Implements GripLogger by mapping each logging method onto a Firebase event name. Several methods
 * share names, such as "grip_page_view", which is used both with and without referrer data.
 */
class FirebaseGripLogger(
    private val context: Context,
    private val debugMenuRepository: BundleResultCallback,
    private val parameterConverter: ParameterConverter
) : GripLogger {

    override fun logSignUp() {
        // Firebase gets no parameters here, while the callback gets a one-entry bundle with an
        // empty value, tagged "join" rather than "sign_up".
        FirebaseAnalytics.getInstance(context).logEvent("sign_up", null)
        debugMenuRepository.onResult(bundleOf(
            "sign_up" to ""
        ), "join")
    }

    override fun logClick(log: LogEvent) {
        sendEvent("click_v2", log)
    }

    override fun logSwipe(log: LogEvent) {
        sendEvent("swipe", log)
    }

    override fun logWelvevia(bundle: Bundle) {
        // Timber's tag applies only to the next log call, so it has to stay directly before
        // Logger.d.
        Logger.tag("GripLogger")
        Logger.d("send welvevia event : $bundle")
        FirebaseAnalytics.getInstance(context).logEvent("welvevia", bundle)
        debugMenuRepository.onResult(bundle, "welvevia")
    }

    override fun logPing(log: LogEvent) {
        sendEvent("ping", log)
    }

    override fun logImpression(log: LogEvent) {
        sendEvent("impression", log)
    }

    override fun logScreenView(screenViewEvent: ScreenViewEvent) {
        Logger.tag("GripLogger")
        Logger.d("send screenView event : $screenViewEvent")
        // Uses the screen_name and screen_class parameter keys that Firebase defines for its
        // screen_view event.
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenViewEvent.screenName)
            putString("screen_class", screenViewEvent.screenClass)
        })
        // The callback bundle is keyed by the screen class, so a class "MainActivity" with the
        // name "home" becomes {"MainActivity": "home"}, tagged "launch".
        debugMenuRepository.onResult(bundleOf(
            screenViewEvent.screenClass to screenViewEvent.screenName
        ), "launch")
    }

    override fun logCreateContent(log: LogEvent) {
        sendEvent("create_content", log)
    }

    /**
     * The caller's eventType is used directly as the Firebase event name, and the callback tag is
     * always "join", whatever the event.
     */
    override fun logContentEvent(eventType: String, contentId: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventType, Bundle().apply {
            putString("content_id", contentId)
        })
        debugMenuRepository.onResult(bundleOf(
            "content_id" to contentId
        ), "join")
    }

    /**
     * Logs under the same event name as logGripPageView but adds the referrer keys, and the same
     * bundle goes to both Firebase and the callback.
     */
    override fun logPageViewWithReferrer(log: LogEvent, pageLogReferrer: PageLogReferrer) {
        val bundle = buildParams(log, pageLogReferrer)
        Logger.tag("GripLogger")
        Logger.d("send grip_page_view event : $bundle")
        FirebaseAnalytics.getInstance(context).logEvent("grip_page_view", bundle)
        debugMenuRepository.onResult(bundle, "grip_page_view")
    }

    override fun logGripPageView(log: LogEvent) {
        sendEvent("grip_page_view", log)
    }

    override fun logDoubleClick(log: LogEvent) {
        sendEvent("double_click", log)
    }

    override fun logView(log: LogEvent) {
        sendEvent("view", log)
    }

    /**
     * Builds one bundle and hands that same instance to Firebase and then to the callback, so both
     * see identical parameters.
     */
    fun sendEvent(eventName: String, log: LogEvent) {
        val bundle = buildParams(log)
        Logger.tag("GripLogger")
        Logger.d("send $eventName event : $bundle")
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        debugMenuRepository.onResult(bundle, eventName)
    }

    /**
     * Builds the bundle in three layers in a fixed order: page, section and item first, then the
     * eventLog fields, then the referrer. A later layer overwrites any key written by an earlier
     * one.
     */
    fun buildParams(log: LogEvent, referrer: PageLogReferrer? = null): Bundle {
        val bundle = Bundle()

        // These three keys are always written, even when their value is null, unlike the eventLog
        // fields, which are filtered.
        bundle.putString("page", log.page)
        bundle.putString("section", log.section)
        bundle.putString("item", log.item)

        val parameter = log.eventLog
        // A null eventLog adds nothing beyond page, section and item. Otherwise only non-null
        // fields are kept, and direction and onAir are unwrapped with ?.value so that a missing
        // wrapper also drops its key.
        val param = if (parameter == null) {
            Bundle()
        } else {
            // Only parameters that carry a value are forwarded
            mapOf(
                "content_tag_seq" to parameter.contentTagSeq,
                "content_exhibition_seq" to parameter.contentExhibitionSeq,
                "banner_id" to parameter.bannerId,
                "reservation_id" to parameter.reservationId,
                "tag_item_type" to parameter.tagItemType,
                "review_seq" to parameter.reviewSeq,
                "price_filter_type" to parameter.priceFilterType,
                "tab_item_type" to parameter.tabItemType,
                "play_speed" to parameter.playSpeed,
                "direction" to parameter.direction?.value,
                "index" to parameter.index,
                "share_type" to parameter.shareType,
                "date" to parameter.date,
                "store_top_tab_seq" to parameter.storeTopTabSeq,
                "price_filter" to parameter.priceFilter,
                "store_tag_seq" to parameter.storeTagSeq,
                "profile_tab" to parameter.profileTab,
                "page_query" to parameter.pageQuery,
                "query" to parameter.query,
                "current_text" to parameter.currentText,
                "user_name_at_the_time" to parameter.userNameAtTheTime,
                "keyword" to parameter.keyword,
                "search_tab" to parameter.searchTab,
                "sort_product_type" to parameter.sortProductType,
                "product_list_view_type" to parameter.productListViewType,
                "login_type" to parameter.loginType,
                "selected" to parameter.selected,
                "store_category_seq" to parameter.storeCategorySeq,
                "on_air" to parameter.onAir?.value,
                "tab_id" to parameter.tabId,
                "common_id" to parameter.commonId,
                "page_user_id" to parameter.pageUserId,
                "item_user_id" to parameter.itemUserId,
                "page_content_id" to parameter.pageContentId,
                "item_content_id" to parameter.itemContentId,
                "page_content_type" to parameter.pageContentType,
                "item_content_type" to parameter.itemContentType,
                "page_product_id" to parameter.pageProductId,
                "item_product_id" to parameter.itemProductId,
                "user_id" to parameter.userId,
                "status" to parameter.status,
                "url" to parameter.url,
                "category_seq" to parameter.categorySeq,
                "referrer" to parameter.referrer,
                "value" to parameter.value,
                "item_story_id" to parameter.itemStoryId,
                "item_shorts_id" to parameter.itemShortsId,
                "page_story_id" to parameter.pageStoryId,
                "page_shorts_id" to parameter.pageShortsId,
                "tag_seq" to parameter.tagSeq,
                "section_index" to parameter.sectionIndex,
                "tag_index" to parameter.tagIndex,
                "banner_image_url" to parameter.bannerImageUrl,
                "feed_filter_seq" to parameter.feedFilterSeq,
                "content_id" to parameter.contentId,
                "screen_code" to parameter.screenCode,
                "pjt_id" to parameter.pjtId,
                "brnd_id" to parameter.brndId,
                "etc_info" to parameter.etcInfo,
                "alarm_status" to parameter.alarmStatus,
                "filter_mode" to parameter.filterMode,
                "target_transition_hierarchy_rank" to parameter.targetTransitionHierarchyRank,
                "facing" to parameter.facing,
                "live_id" to parameter.liveId,
                "type" to parameter.type,
                "zoom" to parameter.zoom
            ).filterValues { it != null }.toBundle()
        }
        // Merges the filtered parameters in. None of their keys clash with page, section or item,
        // so those values survive.
        bundle.putAll(param)

        // Written last, the referrer overrides any "referrer" value from eventLog. For example, an
        // eventLog referrer of "push" combined with a PageLogReferrer referrer of "feed" gives
        // "feed".
        if (referrer != null) {
            bundle.putString("referrer", referrer.referrer)
            // Only the Page subtype carries referrerPage, so other referrer types never add the
            // referrer_page key.
            if (referrer is PageLogReferrer.Page) {
                bundle.putString("referrer_page", referrer.referrerPage)
            }
            // referrer_id is put for every referrer type, even when its value is null.
            bundle.putString("referrer_id", referrer.referrerId)
        }
        return bundle
    }
}
