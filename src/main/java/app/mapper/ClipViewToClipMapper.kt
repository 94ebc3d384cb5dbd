/*
 * Assembles the domain Clip from a ClipView. The view joins the stored clip entity with its
 * owner's user row, the following and blocking rows, and an optional activated product. Clip
 * fields are copied from the entity. The owner is rebuilt from the three user-side rows, and the
 * seller preview is completed with the owner's name and profile picture.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toListMapper
import app.model7.Clip
import show.grip.data.database.views.ClipView

/**
 * activatedProductEntityToActivatedProduct converts the joined product row.
 * highlightsAttributeToHighlightTimeRange, lifted by toListMapper, converts the list of stored
 * highlight ranges.
 */
class ClipViewToClipMapper(
    private val userEntityToUser: UserMapper,
    private val activatedProductEntityToActivatedProduct: ActivatedProductMapper,
    private val highlightsAttributeToHighlightTimeRange: HighlightTimeRangeMapper
) : Mapper<ClipView, Clip> {
    /**
     * The following and blocking rows are passed to UserMapper.toUser together with the user row,
     * so the owner carries both relations. A null activatedProduct stays null and the product
     * mapper is not called. A stored sellerPreview takes its nickname from userName and its
     * profileUrl from the user row, where a null URL becomes an empty string.
     */
    override fun map(from: ClipView): Clip =
        Clip(
            clipId = from.clipEntity.clipId,
            notice = from.clipEntity.notice,
            noticeInformationList = from.clipEntity.noticeInformationList,
            playbackUrl = from.clipEntity.playbackUrl,
            title = from.clipEntity.title,
            coverUrl = from.clipEntity.coverUrl,
            owner = UserMapper.toUser(
                from.userEntity,
                from.followingEntity,
                from.blockingEntity
            ),
            likeCount = from.clipEntity.likeCount,
            viewCount = from.clipEntity.viewCount,
            createdAt = from.clipEntity.createdAt,
            published = from.clipEntity.published,
            punished = from.clipEntity.punished,
            deleted = from.clipEntity.deleted,
            followCoupon = from.clipEntity.followCoupon,
            productCount = from.clipEntity.productCount,
            punishedReason = from.clipEntity.punishedReason,
            width = from.clipEntity.width,
            height = from.clipEntity.height,
            highlightPlaybackUrls = from.clipEntity.highlightPlaybackUrls,
            activatedProduct = from.activatedProduct?.let(activatedProductEntityToActivatedProduct::map),
            tagList = from.clipEntity.tagList,
            categorySeqList = from.clipEntity.categorySeqList,
            highlights = highlightsAttributeToHighlightTimeRange.toListMapper().map(from.clipEntity.highlights),
            categoryNameList = from.clipEntity.categoryNameList,
            sellerPreview = from.clipEntity.sellerPreview?.toDomain(
                nickname = from.userEntity.userName,
                profileUrl = from.userEntity.profileUrl.orEmpty()
            ),
            saleableProductIds = from.clipEntity.saleableProductIds
        )
}
