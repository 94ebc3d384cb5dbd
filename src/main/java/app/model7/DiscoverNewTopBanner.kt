package app.model7

data class DiscoverNewTopBanner(
    val id: String,
    override val viewId: String,
    val list: List<BannerEntry>,
) : PageSection() {
    override val cardType: DiscoverEntryType
        get() = DiscoverEntryType.NEW_TOP_BANNER
}
