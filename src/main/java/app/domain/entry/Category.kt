package app.domain.entry

/**
 * The kind of a feed entry, one enum for the feed's data and domain layers. The code is the
 * server's "viewType" number (500–521), stored as is in the feed database and used as the
 * RecyclerView view type of the feed lists; an unmatched code is read as UNKNOWN.
 *
 * The declaration order is the one FeedEntryMapper reads by ordinal. Codes from the lists' spacing
 * and span rules: 500 the category bar above the recommend list, 501–503 the feed cards, 504 the
 * empty feed, 513 the one-span grid card, 515/516 the following feed's horizontal rows, 520 the
 * banner under the category bar, 521 the view-mode switch. No code gives the remaining names'
 * numbers: they take the next free codes in their declaration order (provisional).
 */
enum class Category(@JvmField val code: Int) {
    UNKNOWN(0),
    FOLLOWING_USER(505),
    FOLLOWING_EMPTY(506),
    FOLLOWING_CATEGORY(500),
    STORY(501),
    SHORTS(502),
    CONTENT(503),
    FEED_EMPTY(504),
    FOLLOWING_GRID_CONTENT(513),
    FOLLOWING_HORIZONTAL_SHORTS(515),
    FOLLOWING_HORIZONTAL_STORY(516),
    RECOMMEND_BANNER(520),
    FOLLOWING_VIEW_MODE(521),
    RECOMMEND_GRIPPER(507),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): Category = entries.find { it.code == code } ?: UNKNOWN
    }
}
