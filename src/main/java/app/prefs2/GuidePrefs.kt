/*
 * Keeps the shown state of many in-app guides, tooltips and onboarding screens in one private file
 * named guide, together with a game version, a launch count and a tutorial stop time. Each public
 * property is a reactive preference built from one shared RxSharedPreferences instance, so callers
 * can get, set or observe it. Keys without a property are only touched in init, and the one
 * list-valued key is converted to and from JSON by StringListSerializer.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import app.json.GripGson as GsonProvider

class GuidePrefs(
    context: Context) {

    /**
     * Shared by every property below, so they all read and write the same guide file.
     */
    private val rxPreferences = RxSharedPreferences.create(
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE))

    /**
     * Boolean flags here read false while their key is absent, so a new or cleared file reports
     * every guide as not shown.
     */
    val galnoToStartGuideShown = rxPreferences
        .getBoolean(LIVE_CAST_START_GUIDE_SHOWN)

    val galnoToToolTipGuideShown = rxPreferences
        .getBoolean(LIVE_CAST_TOOL_TIP_GUIDE_SHOWN)

    val timeTagToolTipGuideShown = rxPreferences
        .getBoolean(TIME_TAG_TOOL_TIP_GUIDE_SHOWN)

    val highlightGuideShown = rxPreferences
        .getBoolean(HIGHLIGHT_GUIDE_SHOWN)

    /**
     * Stored under liveTypeGuideOpened, the name of this property rather than of its constant.
     */
    val liveTypeGuideOpened = rxPreferences
        .getBoolean(LIVE_TYPE_GUIDE_SHOWN)

    val contentsPlayerTouchGuideShown = rxPreferences
        .getBoolean(CONTENTS_PLAYER_TOUCH_GUIDE_SHOWN)

    /**
     * Integer preference that reads 0 while unset.
     */
    val guideShownGameVersion = rxPreferences
        .getInteger(GUIDE_SHOWN_GAME_VERSION)

    val galnoToSettingToolTipGuideShown = rxPreferences
        .getBoolean(LIVE_CAST_SETTING_TOOL_TIP_GUIDE_SHOWN)

    val vodTimelineListToolTipGuideShown = rxPreferences
        .getBoolean(VOD_TIMELINE_LIST_TOOL_TIP_GUIDE_SHOWN)

    val zoomOnboardingGuideShown = rxPreferences
        .getBoolean(ZOOM_ONBOARDING_GUIDE_SHOWN)

    val upDownSwipeOnboardingGuideShown = rxPreferences
        .getBoolean(UP_DOWN_SWIPE_ONBOARDING_GUIDE_SHOWN)

    val liveQnAGuideShown = rxPreferences
        .getBoolean(LIVE_QnA_GUIDE_SHOWN)

    /**
     * A string preference, despite the key's name: the game select guide dot counts as shown once
     * the key is stored.
     */
    val gameSelectGuideDotShown = rxPreferences
        .getString(KEY_GAME_GUIDE_POSITION)

    /**
     * Long preference that reads 0L while unset.
     */
    val lastSellerTutorialStopTime = rxPreferences
        .getLong(LAST_SELLER_TUTORIAL_STOP_TIME)

    /**
     * Each call below builds a Preference object and drops it; building one neither reads nor
     * writes the file, so values stored under these keys stay as they are.
     */
    init {
        // Remaining guide preferences, created without being kept
        rxPreferences.getBoolean(CONTENTS_PLAY_CLOSE_GUIDE_SHOWN)
        rxPreferences.getBoolean(CONTENTS_PLAY_PAGING_GUIDE_SHOWN)
        rxPreferences.getBoolean(USER_PAGE_FOLLOW_GUIDE_SHOWN)
        rxPreferences.getBoolean(ADD_PRODUCT_GUIDE_SHOWN)
        rxPreferences.getBoolean(CAMERA_FLIP_GUIDE_SHOWN)
        rxPreferences.getBoolean(MINI_PLAYER_DISMISS_GUIDE_SHOWN)
        rxPreferences.getBoolean(URL_SHARE_GUIDE_SHOWN)
        rxPreferences.getBoolean(HOME_ONBOARDING_GUIDE_SHOWN)
        rxPreferences.getBoolean(MINI_PLAYER_ONBOARDING_GUIDE_SHOWN)
        rxPreferences.getBoolean(FIRST_MINI_PLAYER_ONBOARDING_GUIDE_SHOWN)
        rxPreferences.getBoolean(CONTENTS_TUTORIAL_GUIDE_SHOWN)
        rxPreferences.getBoolean(COUPON_TOOL_TIP_GUIDE_SHOWN)
        rxPreferences.getBoolean(PLAYER_STORE_TOOL_TIP_GUIDE_SHOWN)
        rxPreferences.getInteger(LAUNCH_COUNT)
        rxPreferences.getBoolean(SWIPE_ONBOARDING_GUIDE_SHOWN)
        // This key is the one stored as a JSON list, read as an empty list while unset.
        rxPreferences.getObject(GROUP_PURCHASE_TOOL_TIP_GUIDE_SHOWN_SET,
            emptyList(), StringListSerializer())
        rxPreferences.getBoolean(RECOMMEND_PRODUCT_TOOL_TIP_GUIDE)
    }

    /**
     * Converts a string list to a JSON array and back through the app's shared Gson instance;
     * listOf("a", "b") is stored as ["a","b"] and read back as the same two-element list.
     */
    class StringListSerializer : Preference.Converter<List<String>> {
        /**
         * Gson parses into an Array first, and toList turns it into the List the converter
         * interface asks for.
         */
        override fun deserialize(serialized: String): List<String> {
            return GsonProvider.gson.fromJson(serialized,
                Array<String>::class.java).toList()
        }

        override fun serialize(value: List<String>): String {
            return GsonProvider.gson.toJson(value)
        }
    }

    /**
     * The key strings below are what is stored on disk; several differ from their constant names,
     * and changing a string leaves values saved under the old one unread.
     */
    companion object {
        private const val NAME = "guide"

        private const val CONTENTS_PLAY_CLOSE_GUIDE_SHOWN = "contentPlayCloseGuideShown"
        private const val CONTENTS_PLAY_PAGING_GUIDE_SHOWN = "contentPlayPagingGuideShown"

        private const val USER_PAGE_FOLLOW_GUIDE_SHOWN = "userPageFollowGuideShown"
        private const val ADD_PRODUCT_GUIDE_SHOWN = "addProductGuideShown"


        private const val HIGHLIGHT_GUIDE_SHOWN = "highlightGuideShown"
        private const val LIVE_TYPE_GUIDE_SHOWN = "liveTypeGuideOpened"
        private const val CAMERA_FLIP_GUIDE_SHOWN = "cameraFlipGuideShown"
        private const val MINI_PLAYER_DISMISS_GUIDE_SHOWN = "miniPlayerDismissGuideShown"
        private const val CONTENTS_PLAYER_TOUCH_GUIDE_SHOWN = "contentsPlayerTouchGuideShown"

        private const val KEY_GAME_GUIDE_POSITION: String = "gameSelectGuideDotShown"

        private const val URL_SHARE_GUIDE_SHOWN = "reservationUrlShareGuideShown"

        private const val GUIDE_SHOWN_GAME_VERSION: String = "guideShownGameVersion"

        private const val LIVE_CAST_START_GUIDE_SHOWN = "galnoToStartGuideShown"

        private const val LIVE_CAST_TOOL_TIP_GUIDE_SHOWN = "galnoToToolTipGuideShown"

        private const val HOME_ONBOARDING_GUIDE_SHOWN = "homeOnboardingGuideShown"
        private const val COUPON_TOOL_TIP_GUIDE_SHOWN = "couponToolTipGuideShown"

        private const val TIME_TAG_TOOL_TIP_GUIDE_SHOWN = "timeTagToolTipGuideShown"

        private const val MINI_PLAYER_ONBOARDING_GUIDE_SHOWN = "miniPlayerOnboardingGuideShown"
        private const val FIRST_MINI_PLAYER_ONBOARDING_GUIDE_SHOWN =
            "miniPlayerOnboardingGuideFirstShown"

        private const val CONTENTS_TUTORIAL_GUIDE_SHOWN = "contentsTutorialShown"

        private const val PLAYER_STORE_TOOL_TIP_GUIDE_SHOWN = "playerStoreToolTipGuideShown"

        private const val LAUNCH_COUNT: String = "launchCount"

        private const val SWIPE_ONBOARDING_GUIDE_SHOWN = "swipeOnboardingGuideShown"

        private const val UP_DOWN_SWIPE_ONBOARDING_GUIDE_SHOWN = "upDownSwipeOnboardingGuideShown"

        private const val ZOOM_ONBOARDING_GUIDE_SHOWN = "zoomOnboardingGuideShown"

        /**
         * The name says set, yet the value is a JSON list, so order and duplicates are both kept.
         */
        private const val GROUP_PURCHASE_TOOL_TIP_GUIDE_SHOWN_SET =
            "groupPurchaseToolTipGuideShownList"

        private const val LIVE_QnA_GUIDE_SHOWN = "liveQnAGuideShown"

        private const val LIVE_CAST_SETTING_TOOL_TIP_GUIDE_SHOWN = "galnoToSettingToolTipGuideShown"
        private const val VOD_TIMELINE_LIST_TOOL_TIP_GUIDE_SHOWN = "vodTimelineListToolTipGuideShown"

        /**
         * Referenced only in init.
         */
        private const val RECOMMEND_PRODUCT_TOOL_TIP_GUIDE = "moreRecommendedContentsToolTipGuideShown"

        private const val LAST_SELLER_TUTORIAL_STOP_TIME =
            "lastSellerTutorialStopTime"
    }
}
