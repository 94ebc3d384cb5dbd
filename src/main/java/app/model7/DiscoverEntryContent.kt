/*
 * Page section holding one content-and-user entry and an optional overlay URL.
 */
package app.model7

data class DiscoverEntryContent(
    /**
     * content 구분을 위한 고유값
     */
    val id: String,
    override val viewId: String,
    val content: ContentAndUserEntry,
    val overlayUrl: String?,
) : PageSection() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.CONTENT
}
