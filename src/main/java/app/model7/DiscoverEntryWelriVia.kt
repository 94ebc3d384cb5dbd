/*
 * Wraps a list of WelriViaModel items as one page section.
 */
package app.model7

import show.grip.domain.model.WelriViaModel

data class DiscoverEntryWelriVia(
    val id: String,
    override val viewId: String,
    val list: List<WelriViaModel>
): PageSection() {
    /**
     * Always VIDEO_TOP_BANNER, whatever the list holds.
     */
    override val type: DiscoverEntryType
        get() = DiscoverEntryType.VIDEO_TOP_BANNER
}
