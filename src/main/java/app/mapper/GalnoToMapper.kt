/*
 * Assembles the live broadcast domain model from a joined database view. Most fields are copied
 * from the broadcast entity, while the owner, location, tip icons and streaming test settings are
 * built by helpers. The owner combines the view's user, following and blocking rows.
 */
package app.mapper

import app.convert.Mapper
import app.model7.GalnoTo
import streamingtest.GripShowStreamingTestModel
import show.grip.data.database.views.GalnoToView

class GalnoToMapper constructor(
    private val userEntityToUser: UserMapper,
    private val locationAttributeToLocation: LocationMapper
) : Mapper<GalnoToView, GalnoTo> {

    /**
     * Reads only the view's broadcast entity and its user, following and blocking rows, and keeps
     * no state between calls.
     */
    override fun map(from: GalnoToView) = from.run {
        val entity = galnoToEntity
        GalnoTo(
            liveId = entity.liveId,
            liveType = entity.liveType,
            notice = entity.notice,
            noticeInformationList = entity.noticeInformationList,

            streamUrl = entity.streamUrl,
            streamName = entity.streamName,
            security = entity.security,

            title = entity.title,
            coverUrl = entity.coverUrl,
            owner = UserMapper.toUser(userEntity, followingEntity, blockingEntity),

            likeCount = entity.likeCount,
            accUserCount = entity.accUserCount,
            productCount = entity.productCount,
            publishedAt = entity.publishedAt,

            wifiBitrate = entity.wifiBitrate,
            cellularBitrate = entity.cellularBitrate,

            tagList = entity.tagList,
            products = emptyList(),
            categorySeqList = entity.categorySeqList,
            tipIconUrlList = entity.tipIconUrlList,

            tipIcons = entity.tipIconList.map { it.toDomain() },
            sellerTipIconUrlList = entity.sellerTipIconUrlList,

            hasTimeDeal = entity.hasTimeDeal,
            hasGroupPurchase = entity.hasGroupPurchase,
            hasLimitQuantity = entity.hasLimitQuantity,

            location = LocationMapper.toLocation(entity.studioLocation),
            canCreateBelteFen = entity.canCreateBelteFen,
            streamingTest = GripShowStreamingTestModel(
                pingLatencyLimitMs = entity.pingLatencyLimitMs,
                pingCount = entity.pingCount,
                pingHost = entity.pingHost,
                testRtmpUrl = entity.testRtmpUrl
            ),
            firstLiveCheerUpApngUrl = entity.firstLiveCheerUpApngUrl,
            saleableProductIds = entity.saleableProductIds
        )
    }
}
