/*
 * Builds a LiveEntity database row from a LiveResponse. Most fields are copied unchanged, and the
 * owner object is flattened to its userId. Nested parts go through helpers: the injected
 * click-event mapper for liveClick, the injected location mapper for geolocationInfo,
 * TipIconResponse::toAttribute for each tip icon, and SellerPreviewAttribute.fromResponse for the
 * preview.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.toNullSafeMapper
import show.grip.data.api.responses.LiveResponse
import show.grip.data.api.responses.TipIconResponse
import show.grip.data.database.entities.ClickEventAttribute
import show.grip.data.database.entities.LiveEntity
import show.grip.data.database.entities.SellerPreviewAttribute

/**
 * Both constructor dependencies are used only inside map, one for the click event and one for the
 * studio location.
 */
class LiveEntityMapper(
    val clickEventResponseToClickEventAttribute: ClickEventToAttribute,
    val locationResponseToLocationAttribute: LocationResponseMapper
): Mapper<LiveResponse, LiveEntity> {
    /**
     * Prize, time deal, group buying and limit quantity are kept only as presence flags, so their
     * contents are lost.
     */
    override fun map(from: LiveResponse): LiveEntity {
        // The click-event mapper is wrapped with toNullSafeMapper, and its result is cast to
        // ClickEventAttribute?, so a result of another type throws. The location mapper and the
        // preview conversion run only when their source is non-null. Otherwise studioLocation or
        // sellerPreview is stored as null. tipIconList is converted element by element, so its
        // order and size match the response.
        return LiveEntity(
            liveId = from.liveId,
            playbackUrl = from.playbackUrl,
            title = from.title,
            coverUrl = from.coverUrl,
            productCount = from.productCount,
            publishedAt = from.publishedAt,
            sponsorship = from.sponsorship,
            userId = from.owner.userId,
            published = from.published,
            punished = from.punished,
            deleted = from.deleted,
            punishedReason = from.punishedReason,
            accUserCount = from.accUserCount,
            notice = from.notice,
            noticeInformationList = from.noticeInformationList,
            likeCount = from.likeCount,
            followCoupon = from.followCoupon,
            categorySeqList = from.categorySeqList,
            tipIconUrlList = from.tipIconUrlList,
            tipIconList = from.tipIconList.map(TipIconResponse::toAttribute),
            sellerTipIconUrlList = from.sellerTipIconUrlList,
            clickEvent = clickEventResponseToClickEventAttribute.toNullSafeMapper().map(from.liveClick) as ClickEventAttribute?,
            hasLikeEvent = from.likePrize != null,
            hasTimeDeal = from.timeDeal != null,
            hasGroupPurchase = from.groupBuying != null,
            hasLimitQuantity = from.limitQuantity != null,
            managers = from.managerList,
            region = from.region,
            tagList = from.tagList,
            categoryNameList = from.categoryNameList,
            studioLocation = from.geolocationInfo?.let(locationResponseToLocationAttribute::map),
            canCreateBelteFen = from.canCreateBelteFen,
            dvrEnabled = from.dvrEnabled,
            dvrPlaybackUrl = from.dvrPlaybackUrl,
            sellerPreview = from.preview?.let { SellerPreviewAttribute.fromResponse(it) }
        )
    }
}
