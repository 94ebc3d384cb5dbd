package app.navigation7

/**
 * Where a content-play screen was opened from; [NavArgument] carries it with the screen's bundle.
 */
enum class ContentsPlayType {
    FEED,
    FOLLOW,
    POPULAR,
    RECOMMENDED,
    QUICK,
    DISCOVER_HOME,
    CATEGORY,
    TAG,
    USER,
    MEDIA,
    MY_HISTORY,
    PROFILE_LIVE,
    PROMOTION,
    PRODUCT_TIME_MACHINE,
}
