/*
 * Recommended screen data, including the ranking flag, banners and content items.
 */
package recommend.domain

data class RecommendedDomain(
    val isRankingEnabled: Boolean,
    val banners: List<RecommendedBannerDomain>,
    val contents: List<RecommendedContentDomain>
) {
    companion object{}
}
