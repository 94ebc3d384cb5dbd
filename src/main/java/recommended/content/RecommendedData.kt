/*
 * Top-level recommended payload made of a banner list, a content list and a ranking flag, compared
 * by value.
 */
package recommended.content

class RecommendedData(
    val banners: List<RecommendedBannerData>,
    val contents: List<RecommendedContentData>,
    val isRankingEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedData) return false

        // The Boolean is checked first. List equality then compares elements pairwise in order, so
        // the same items in a different order are unequal.
        if (isRankingEnabled != other.isRankingEnabled) return false
        if (banners != other.banners) return false
        if (contents != other.contents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isRankingEnabled.hashCode()
        result = 31 * result + banners.hashCode()
        result = 31 * result + contents.hashCode()
        return result
    }

    override fun toString(): String =
        "RecommendedData(isRankingEnabled=$isRankingEnabled, banners=$banners, contents=$contents)"
}
