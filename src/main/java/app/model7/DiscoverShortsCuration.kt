/*
 * Page section for a titled shorts curation with a tag sequence; its type is always home shorts
 * curation.
 */
package app.model7

import show.grip.domain.model.ShortsCurationEntry

data class DiscoverShortsCuration(
    val id: String,
    override val viewId: String,
    val title: String,
    val tagSeq: Int,
    val list: ArrayList<ShortsCurationEntry>,
) : PageSection() {
    override val type: DiscoverEntryType
        get() = DiscoverEntryType.HOME_SHORTS_CURATION
}
