package analytics

/**
 * Optional parameters of a [LogEvent]; the Firebase logger forwards only the ones that are set,
 * under snake_case keys.
 */
data class AnalyticsEvent(
    val contentTagSeq: Long? = null,
    val contentExhibitionSeq: Long? = null,
    val bannerId: String? = null,
    val reservationId: String? = null,
    val tagItemType: String? = null,
    val reviewSeq: Long? = null,
    val priceFilterType: String? = null,
    val tabItemType: String? = null,
    val playSpeed: String? = null,
    val direction: Direction? = null,
    val index: Int? = null,
    val shareType: String? = null,
    val date: String? = null,
    val storeTopTabSeq: Long? = null,
    val priceFilter: String? = null,
    val storeTagSeq: Long? = null,
    val profileTab: String? = null,
    val pageQuery: String? = null,
    val query: String? = null,
    val currentText: String? = null,
    val userNameAtTheTime: String? = null,
    val keyword: String? = null,
    val searchTab: String? = null,
    val sortProductType: String? = null,
    val productListViewType: String? = null,
    val loginType: String? = null,
    val selected: Boolean? = null,
    val storeCategorySeq: Long? = null,
    val onAir: LiveStatus? = null,
    val tabId: String? = null,
    val commonId: String? = null,
    val pageUserId: String? = null,
    val itemUserId: String? = null,
    val pageContentId: String? = null,
    val itemContentId: String? = null,
    val pageContentType: String? = null,
    val itemContentType: String? = null,
    val pageProductId: String? = null,
    val itemProductId: String? = null,
    val userId: String? = null,
    val status: String? = null,
    val url: String? = null,
    val categorySeq: Long? = null,
    val referrer: String? = null,
    val value: String? = null,
    val itemStoryId: String? = null,
    val itemShortsId: String? = null,
    val pageStoryId: String? = null,
    val pageShortsId: String? = null,
    val tagSeq: Long? = null,
    val sectionIndex: Int? = null,
    val tagIndex: Int? = null,
    val bannerImageUrl: String? = null,
    val feedFilterSeq: Long? = null,
    val contentId: String? = null,
    val screenCode: Int? = null,
) {
    /** Scroll or swipe direction, sent as its [value]. */
    enum class Direction(val value: String) {
        UP("up"),
        DOWN("down"),
        LEFT("left"),
        RIGHT("right"),
    }

    /** Whether the logged item was live at the time, sent as its [value]. */
    enum class LiveStatus(val value: String) {
        ON_AIR("on_air"),
        OFF_AIR("off_air"),
    }
}
