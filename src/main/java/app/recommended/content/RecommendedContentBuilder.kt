/*
 * Builds one RecommendedData from a tab's stored relation. It copies each banner entity's fields
 * into RecommendedBannerData and maps each content entry through the shared mapper. The flag given
 * to the constructor is passed through unchanged.
 */
package app.recommended.content

import co.dalleno.recommended.content.data.source.local.database.model.TabWithContentRelation
import recommended.content.RecommendedBannerData
import recommended.content.RecommendedContentData
import recommended.content.RecommendedData

class RecommendedContentBuilder(
    private val isFeedDeliveryEnabled: Boolean,
    private val relation: TabWithContentRelation
) {
    fun build(): RecommendedData {
        // Banners keep the relation's order, and each banner's fields are copied one to one.
        val banners = relation.bannerEntryViews.map { banner ->
            RecommendedBannerData(
                bannerId = banner.bannerEntity.bannerId,
                scheme = banner.bannerEntity.scheme,
                mediaType = banner.bannerEntity.mediaType,
                imageUrl = banner.bannerEntity.imageUrl,
                width = banner.bannerEntity.width,
                height = banner.bannerEntity.height
            )
        }
        val contents = relation.contentEntryViews.map(RecommendedContentData.Mapper::fromEntryView)

        // The feed delivery flag is stored as isRankingEnabled, so ranking is on only when feed
        // delivery is enabled.
        return RecommendedData(
            banners = banners,
            contents = contents,
            isRankingEnabled = isFeedDeliveryEnabled
        )
    }
}
