/*
 * Live page section holding an optional view title, an optional event message and one
 * content-and-user entry.
 */
package app.model7

data class DiscoverEntryCoreLive(
    /**
     * live 구분을 위한 고유값
     */
    val id: String,
    override val viewId: String,
    val viewTitle: String?,
    val currentEventMessage: String?,
    val contentAndUser: ContentAndUserEntry,
) : PageSection() {
    /**
     * Set in the body, so it is the same for every instance.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.HOME_CORE_BROADCAST
}
