/*
 * Page section holding a list of banners, always typed as new top banner.
 */
package app.model7

data class DiscoverNewTopBanner(
    val id: String,
    override val viewId: String,
    val list: List<BannerEntry>,
) : PageSection() {
    override val type: DiscoverEntryType
        get() = DiscoverEntryType.NEW_TOP_BANNER
}
