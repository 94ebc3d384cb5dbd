package app.domain.entry

/**
 * View mode of the following feed: one post after another (FEED) or the look grid (GRID).
 * [code] is the server's value (RallaVexViewModeEntry.selectedViewMode / viewMode), [feedKey] the
 * key the use cases store and send and the deep link's viewMode param reads ("feed" by default).
 */
enum class FeedViewMode(val code: String, val feedKey: String) {
    FEED("FEED", "feed"),
    GRID("GRID", "grid");

    companion object {
        /** Unknown server codes read as FEED, so every listed mode maps to one. */
        fun fromCode(code: String?): FeedViewMode =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: FEED

        /** Null where the key names no mode; the caller picks its fallback. */
        fun fromKey(key: String?): FeedViewMode? =
            values().firstOrNull { it.feedKey.equals(key, ignoreCase = true) }

        /** A stored key; unknown keys read as FEED. */
        fun parse(key: String?): FeedViewMode = fromKey(key) ?: FEED
    }
}
