/*
 * Builds the VideoDetail domain model from a VodView. The view joins a stored VodEntity with the
 * owner's user row, following and blocking rows and an optional activated product. Most values are
 * read straight from the VodEntity. The owner, activated product, highlights, tip icons, location
 * and seller preview are converted first.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toListMapper
import app.model7.VideoDetail
import show.grip.data.database.TipIconAttribute
import show.grip.data.database.views.VodView

class VodViewMapper constructor(
    val userEntityToUser: UserMapper,
    val activatedProductEntityToActivatedProduct : ActivatedProductMapper,
    val highlightsAttributeToHighlightTimeRange: HighlightTimeRangeMapper,
    val locationAttributeToLocation: LocationMapper
) : Mapper<VodView, VideoDetail> {
    /**
     * The static UserMapper.toUser builds the owner from the user, following and blocking rows
     * together, and activatedProduct stays null when the view has none. When a seller preview is
     * present, it is completed with the owner's user name and profile URL, and a null URL becomes
     * an empty string. Entity fields such as duration, modifiedAt, commentCount and managers are
     * not passed into VideoDetail.
     */
    override fun map(from: VodView): VideoDetail = VideoDetail(
            vodId = from.vodEntity.vodId,
            notice = from.vodEntity.notice,
            noticeInformationList = from.vodEntity.noticeInformationList,
            playbackUrl = from.vodEntity.playbackUrl,
            title = from.vodEntity.title,
            coverUrl = from.vodEntity.coverUrl,
            owner = UserMapper.toUser(from.userEntity, from.followingEntity, from.blockingEntity),
            likeCount = from.vodEntity.likeCount,
            viewCount = from.vodEntity.viewCount,
            createdAt = from.vodEntity.createdAt,
            published = from.vodEntity.published,
            punished = from.vodEntity.punished,
            deleted = from.vodEntity.deleted,
            productCount = from.vodEntity.productCount,
            followCoupon = from.vodEntity.followCoupon,
            punishedReason = from.vodEntity.punishedReason,
            highlightPlaybackUrls = from.vodEntity.highlightPlaybackUrls,
            activatedProduct = from.activatedProduct?.let(activatedProductEntityToActivatedProduct::map),
            tagList = from.vodEntity.tagList,
            categorySeqList = from.vodEntity.categorySeqList,
            tipIconUrlList = from.vodEntity.tipIconUrlList,
            tipIcons = from.vodEntity.tipIconList.map(TipIconAttribute::toDomain),
            sellerTipIconUrlList = from.vodEntity.sellerTipIconUrlList,
            highlights = highlightsAttributeToHighlightTimeRange.toListMapper().map(from.vodEntity.highlights),
            categoryNameList = from.vodEntity.categoryNameList,
            location = LocationMapper.toLocation(from.vodEntity.studioLocation),
            hasTimelineInfo = from.vodEntity.hasTimelineInfo,
            highlightViewSpotIsVisible = from.vodEntity.highlightViewSpotIsVisible,
            sellerPreview = from.vodEntity.sellerPreview?.toDomain(from.userEntity.userName, from.userEntity.profileUrl.orEmpty()),
            saleableProductIds = from.vodEntity.saleableProductIds
    )
}
