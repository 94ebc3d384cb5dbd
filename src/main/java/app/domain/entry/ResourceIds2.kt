package app.domain.entry

import show.grip.R

/**
 * The tabs of the feed screen, in the order the feed pager shows them (FeedTabViewModel builds its
 * pages and titles from [entries]). [key] is the tab's id in logs and fragment ids; [titleResId]
 * its title.
 */
enum class ResourceIds2(val key: String, val titleResId: Int) {
    RECOMMEND("recommend", R.string.feed_tab_recommend),
    FOLLOWING("following", R.string.feed_tab_following);

    companion object {
        /** The tab of a key; unknown or missing keys read as the first tab, RECOMMEND. */
        fun from(key: String?): ResourceIds2 = entries.firstOrNull { it.key == key } ?: RECOMMEND
    }
}
