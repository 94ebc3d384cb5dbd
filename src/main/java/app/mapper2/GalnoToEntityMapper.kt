package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.database.entities.GalnoToEntity

/**
 * Converts a live cast response into its entity. Geolocation conversion is delegated to the
 * injected location mapper.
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
        title = from.title,
        notice = from.notice,
        noticeInformationList = from.noticeInformationList,
        userId = from.owner.userId,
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
        timeDealOn = from.timeDeal != null,
        groupBuyingOn = from.groupBuying != null,
        flashSaleOn = from.limitQuantity != null,
        region = from.region,
        geolocationInfo = from.geolocationInfo?.run(
            locationResponseToLocationAttribute::toLocationAttribute
        ),
        pingHost = from.pingHost,
        pingCount = from.pingCount,
        pingLatencyLimitMs = from.pingLatencyLimitMs,
        testRtmpUrl = from.testRtmpUrl,
        canCreateBelteFen = from.canCreateBelteFen,
        cheerupImageUrl = from.cheerupImageUrl,
        saleableProductIds = from.saleableProductIds
    )
  }
}
