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
    // MainNavFragment plays search results and exhibition contents too.
    SEARCH,
    EXHIBITION;

    /** What `MainNavFragment.showPlayer` puts under "CONTENTS_TYPE_KEY" for the player to read back. */
    val key: String get() = name

    /** Whether `MainNavFragment.showPlayer` replaces a shown player instead of handing it the argument; no type is known to. */
    val recreatesPlayer: Boolean get() = false
}
