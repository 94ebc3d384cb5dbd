package app.mapper2

import app.convert.Mapper
import app.convert.toNullSafeMapper
import show.grip.data.api.responses.LiveResponse
import show.grip.data.api.responses.TipIconResponse
import show.grip.data.database.entities.LiveEntity
import show.grip.data.database.entities.SellerPreviewAttribute

/**
 * Flattens a live response into one entity, collapsing nested objects into flags or attributes.
 */
class LiveEntityMapper(
    val clickEventResponseToClickEventAttribute: ClickEventToAttribute,
    val locationResponseToLocationAttribute: LocationResponseMapper
): Mapper<LiveResponse, LiveEntity> {
    /**
     * Prize, time deal, group buying and limit quantity are kept only as presence flags, so their
     * contents are lost. A fresh entity is always stored as not removed.
     */
    override fun map(from: LiveResponse): LiveEntity {
        return LiveEntity(
            liveId = from.liveId,
            playbackUrl = from.playbackUrl,
            title = from.title,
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
            tipIconAttributes = from.tipIconList.map(TipIconResponse::toAttribute),
            sellerTipIconUrlList = from.sellerTipIconUrlList,
            liveClick = clickEventResponseToClickEventAttribute.toNullSafeMapper().convert(from.liveClick),
            hasLikePrize = from.likePrize != null,
            hasTimeDeal = from.timeDeal != null,
            hasGroupBuying = from.groupBuying != null,
            hasLimitQuantity = from.limitQuantity != null,
            managerList = from.managerList,
            region = from.region,
            tagList = from.tagList,
            categoryNameList = from.categoryNameList,
            locationAttribute = from.geolocationInfo?.let(locationResponseToLocationAttribute::convert),
            removed = false,
            canCreateBelteFen = from.canCreateBelteFen,
            dvrEnabled = from.dvrEnabled,
            dvrPlaybackUrl = from.dvrPlaybackUrl,
            sellerPreview = from.preview?.let { SellerPreviewAttribute.fromResponse(it) }
        )
    }
}
