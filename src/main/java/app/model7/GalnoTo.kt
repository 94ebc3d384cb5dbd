/*
 * Carries the full state of one live broadcast: stream endpoint and bitrates, owner, counters,
 * products, tip icons, sale flags, location and latency test settings. As a data class, its
 * equality and copies span every property, so changing one field means building a new instance
 * with copy.
 */
package app.model7

import show.grip.domain.model.LiveType
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.User
import latency.LatencyTestConfig

/**
 * Every property is a required constructor parameter with no default, so each caller supplies all
 * of them.
 */
data class GalnoTo(
    val liveId: String,
    val liveType: LiveType,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val streamUrl: String,
    val streamName: String,
    val security: String,
    val title: String,
    val coverUrl: String?,
    val owner: User,
    val likeCount: Long,
    val accUserCount: Long,
    val productCount: Long,
    val publishedAt: Long,
    val wifiBitrate: Int,
    val cellularBitrate: Int,
    val tagList: List<String>,
    val products: List<ProductEntry>,
    val categorySeqList: List<Long>,
    val tipIconUrlList: List<String>,
    val tipIcons: List<TipIconDomain>,
    val sellerTipIconUrlList: List<String>,
    val hasTimeDeal: Boolean,
    val hasGroupPurchase: Boolean,
    val hasLimitQuantity: Boolean,
    val location: Location?,
    val canCreateBelteFen: Boolean,
    val streamingTest: LatencyTestConfig,
    val firstLiveCheerUpApngUrl: String,
    val saleableProductIds: List<String>
) {
    /**
     * Empty companion; it gives extension functions such as factory helpers a place to attach as
     * GalnoTo.xxx.
     */
    companion object
}
