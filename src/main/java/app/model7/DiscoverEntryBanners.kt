package app.model7

/**
 * Carousel section of banners, tagged as the BANNERS discover entry type.
 */
data class DiscoverEntryBanners(
    /**
     * banner 구분을 위한 고유값
     */
    val id: String,
    override val viewId: String,
    val list: List<BannerEntry>,
) : PageSection() {
    /**
     * Fixed per class so the section type always matches its content.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.BANNERS

    /** The banners, under the name the section's pager and handlers read. */
    val banners: List<BannerEntry> get() = list
}
