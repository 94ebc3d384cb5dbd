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
}
