/*
 * Converts a clip response from the API into the stored clip entity, copying most fields as they
 * are. Nested objects are flattened: the owner is reduced to its userId and the activated product
 * to its productId. Highlight ranges go through the injected mapper, and the seller preview goes
 * through SellerPreviewAttribute.fromResponse.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toListMapper
import app.mapper2.HighlightTimeRangeMapper
import show.grip.data.api.responses.ClipResponse
import show.grip.data.database.entities.ClipEntity
import show.grip.data.database.entities.SellerPreviewAttribute

/**
 * The injected mapper converts one highlight time range. map wraps it with toListMapper so the
 * whole highlights list of the response is converted in one call.
 */
class ClipResponseToClipEntityMapper(
    private val highlightTimeRangeResponseToHighlightTimeRangeAttribute: HighlightTimeRangeMapper
) : Mapper<ClipResponse, ClipEntity> {
    /**
     * A missing activated product gives a null activatedProductId, and a missing preview gives a
     * null sellerPreview. The owner is read without a null check, so the response always carries
     * one.
     */
    override fun map(from: ClipResponse): ClipEntity =
        ClipEntity(
            clipId = from.clipId,
            playbackUrl = from.playbackUrl,
            title = from.title,
            coverUrl = from.coverUrl,
            userId = from.owner.userId,
            likeCount = from.likeCount,
            duration = from.duration,
            createdAt = from.createdAt,
            modifiedAt = from.modifiedAt,
            viewCount = from.viewCount,
            commentCount = from.commentCount,
            published = from.published,
            punished = from.punished,
            followCoupon = from.followCoupon,
            productCount = from.productCount,
            notice = from.notice,
            noticeInformationList = from.noticeInformationList,
            deleted = from.deleted,
            punishedReason = from.punishedReason,
            width = from.width,
            height = from.height,
            highlightPlaybackUrls = from.highlightPlaybackUrls,
            activatedProductId = from.activatedProduct?.productId,
            tagList = from.tagList,
            categorySeqList = from.categorySeqList,
            highlights = highlightTimeRangeResponseToHighlightTimeRangeAttribute.toListMapper().map(from.highlights),
            categoryNameList = from.categoryNameList,
            sellerPreview = from.preview?.let(SellerPreviewAttribute.Companion::fromResponse),
            saleableProductIds = from.saleableProductIds
        )
}
