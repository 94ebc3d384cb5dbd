package app.model7

import show.grip.domain.model.WelveNorEntry

data class DiscoverWelveNor(
    val id: String,
    override val viewId: String,
    val title: String,
    val more: Boolean,
    val list: ArrayList<WelveNorEntry>,
) : PageSection() {
    override val type: DiscoverEntryType
        get() = DiscoverEntryType.HOME_POPULAR_STORY

    /** The section's stories. */
    val entries: List<WelveNorEntry> get() = list

    /** Whether the section has more stories than it lists (a "more" tile ends the row). */
    val hasMore: Boolean get() = more
}
