package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.database.entities.GalnoToEntity

/**
 * Converts a live cast response into its entity. Geolocation conversion is delegated to the
 * injected location mapper. The response carries no product count or publish time: both start at
 * 0 until the live's Firestore "info" document is synced into the row.
 */
class GalnoToEntityMapper(
    private val locationResponseToLocationAttribute: LocationResponseMapper
) : Mapper<GalnoToResponse, GalnoToEntity> {
  override fun map(from: GalnoToResponse): GalnoToEntity {
    return GalnoToEntity(
        liveId = from.liveId,
        liveType = from.liveType,
        streamUrl = from.streamUrl,
        streamName = from.streamName,
        security = from.security,
        productCount = 0L,
        title = from.title,
        notice = from.notice,
        noticeInformationList = from.noticeInformationList,
        publishedAt = 0L,
        ownerId = from.owner.userId,
        coverUrl = from.coverUrl,
        accUserCount = from.accUserCount,
        likeCount = from.likeCount,
        wifiBitrate = from.wifiBitrate,
        cellularBitrate = from.cellularBitrate,
        tagList = from.tagList,
        categorySeqList = from.categorySeqList,
        tipIconUrlList = from.tipIconUrlList,
        tipIconList = from.tipIconList.map { it.toAttribute() },
        sellerTipIconUrlList = from.sellerTipIconUrlList,
        hasTimeDeal = from.timeDeal != null,
        hasGroupPurchase = from.groupBuying != null,
        hasLimitQuantity = from.limitQuantity != null,
        region = from.region,
        studioLocation = from.geolocationInfo?.let(locationResponseToLocationAttribute::map),
        pingHost = from.pingHost,
        pingCount = from.pingCount,
        pingLatencyLimitMs = from.pingLatencyLimitMs,
        testRtmpUrl = from.testRtmpUrl,
        canCreateBelteFen = from.canCreateBelteFen,
        firstLiveCheerUpApngUrl = from.cheerupImageUrl,
        saleableProductIds = from.saleableProductIds
    )
  }
}
