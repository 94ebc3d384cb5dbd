/*
 * Converts a VOD API response into the VodEntity stored in the local database. Most fields are
 * copied one for one. Nested responses are flattened or converted: the owner to its user id and
 * the activated product to its product id. Tip icons, highlights, the geolocation and the seller
 * preview each go through their own converter.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toListMapper
import app.mapper2.HighlightTimeRangeMapper
import app.mapper2.LocationResponseMapper
import show.grip.data.api.responses.TipIconResponse
import show.grip.data.api.responses.VodResponse
import show.grip.data.database.entities.SellerPreviewAttribute
import show.grip.data.database.entities.VodEntity

class VodResponseMapper constructor(
    val highlightTimeRangeResponseToHighlightTimeRangeAttribute: HighlightTimeRangeMapper,
    val locationResponseToLocationAttribute: LocationResponseMapper
) : Mapper<VodResponse, VodEntity> {
    /**
     * Nullable nested parts stay null. No activatedProduct gives a null activatedProductId, and a
     * missing geolocationInfo or preview leaves studioLocation or sellerPreview null. Highlights
     * go through the list form of the injected HighlightTimeRangeMapper, and tipIconList is mapped
     * element by element in order. The response's hasTimeLineInfo is stored under the differently
     * cased hasTimelineInfo.
     */
    override fun map(from: VodResponse): VodEntity = VodEntity(
        vodId = from.vodId,
        playbackUrl = from.playbackUrl,
        title = from.title,
        coverUrl = from.coverUrl,
        notice = from.notice,
        noticeInformationList = from.noticeInformationList,
        userId = from.owner.userId,
        likeCount = from.likeCount,
        duration = from.duration,
        createdAt = from.createdAt,
        modifiedAt = from.modifiedAt,
        viewCount = from.viewCount,
        commentCount = from.commentCount,
        followCoupon = from.followCoupon,
        published = from.published,
        punished = from.punished,
        deleted = from.deleted,
        productCount = from.productCount,
        punishedReason = from.punishedReason,
        highlightPlaybackUrls = from.highlightPlaybackUrls,
        activatedProductId = from.activatedProduct?.productId,
        tagList = from.tagList,
        categorySeqList = from.categorySeqList,
        tipIconUrlList = from.tipIconUrlList,
        tipIconList = from.tipIconList.map(TipIconResponse::toAttribute),
        sellerTipIconUrlList = from.sellerTipIconUrlList,
        highlights = highlightTimeRangeResponseToHighlightTimeRangeAttribute.toListMapper().map(from.highlights),
        managers = from.managerList,
        categoryNameList = from.categoryNameList,
        studioLocation = from.geolocationInfo?.let(LocationResponseMapper::toLocationAttribute),
        hasTimelineInfo = from.hasTimeLineInfo,
        highlightViewSpotIsVisible = from.highlightViewSpotIsVisible,
        sellerPreview = from.preview?.let(SellerPreviewAttribute.Companion::fromResponse),
        saleableProductIds = from.saleableProductIds
    )
}
