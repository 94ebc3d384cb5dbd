/*
 * Page section holding a titled list of promotion entries, typed as PROMOTION.
 */
package app.model7

data class DiscoverEntryPromotion(
    val id: String,
    override val viewId: String,
    val viewTitle: String,
    val list: List<PromotionEntry>
) : PageSection() {
    override val type: DiscoverEntryType = DiscoverEntryType.PROMOTION


}
