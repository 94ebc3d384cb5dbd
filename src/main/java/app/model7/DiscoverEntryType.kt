package app.model7

import androidx.annotation.Keep

/**
 * The kind of a discover section. The code is the server's "viewType" number (the labels in
 * GripGson's discover block) and is also the value stored in the entry table.
 */
@Keep
enum class DiscoverEntryType(val code: Int) {
    UNKNOWN(-1),
    CONTENT(28),
    BANNERS(29),
    TEXT_WITH_TIP(32),
    NEARBY_CONTENT(33),
    SHORTS_CONTENT(34),
    VIDEO_TOP_BANNER(200),
    RECOMMEND_USER(201),
    MIDDLE_BANNER(203),
    RANKING(204),
    PRODUCT_CATEGORY(205),
    HOME_CORE_BROADCAST(206),
    MENU_LIST(207),
    NEW_TOP_BANNER(208),
    HOME_CORE_BROADCASTS(209),
    HOME_POPULAR_STORY(401),
    HOME_SHORTS_CURATION(210),
    MEDIA_CAROUSEL(211),
    MEDIA_GRID(212),
    PROMOTION(220),
    STORY_COMPONENT(221),
    ;

    companion object {
        /**
         * An unmatched code is read as UNKNOWN.
         */
        @JvmStatic
        fun fromCode(code: Int): DiscoverEntryType = entries.find { it.code == code } ?: UNKNOWN
    }
}
