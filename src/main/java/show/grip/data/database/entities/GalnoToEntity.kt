/*
 * Holds one live broadcast as an immutable record: stream address and security string, Wi-Fi and
 * cellular bitrates, ping settings, a test RTMP URL, counters, tags, tip icons and sale flags.
 * Only notice, noticeInformationList, region and studioLocation may be null; the lists are
 * non-null but may be empty.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.data.database.TipIconAttribute
import show.grip.domain.model.LiveType
import show.grip.domain.model.NoticeInformation

@Keep
data class GalnoToEntity(
    val liveId: String,
    val liveType: LiveType,
    val streamUrl: String,
    val streamName: String,
    val security: String,
    val productCount: Long,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val publishedAt: Long,
    val title: String,
    val ownerId: String,
    val coverUrl: String,
    val accUserCount: Long,
    val likeCount: Long,
    val wifiBitrate: Int,
    val cellularBitrate: Int,
    val tagList: List<String>,
    val categorySeqList: List<Long>,
    val tipIconUrlList: List<String>,
    val tipIconList: List<TipIconAttribute>,
    val sellerTipIconUrlList: List<String>,
    val hasTimeDeal: Boolean,
    val hasGroupPurchase: Boolean,
    val hasLimitQuantity: Boolean,
    val region: String?,
    val studioLocation: LocationAttribute?,
    val pingHost: String,
    val pingCount: Int,
    val pingLatencyLimitMs: Long,
    val testRtmpUrl: String,
    val canCreateBelteFen: Boolean,
    val firstLiveCheerUpApngUrl: String,
    val saleableProductIds: List<String>
)
