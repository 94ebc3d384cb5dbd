/*
 * Holds one record, keyed by vodId, as an immutable value: playback and cover addresses, counters,
 * moderation flags, tag, category and tip icon lists, highlights, location and seller preview.
 * Nullable fields may be absent, while every list field except noticeInformationList must always
 * be present.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.data.database.TipIconAttribute
import show.grip.domain.model.NoticeInformation

@Keep
data class VodEntity(
    val vodId: String,
    val playbackUrl: String?,
    val title: String,
    val coverUrl: String,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val userId: String,
    val likeCount: Long,
    val duration: Long,
    val createdAt: Long,
    val modifiedAt: Long,
    val viewCount: Long,
    val commentCount: Long,
    val followCoupon: Boolean,
    val published: Boolean,
    val punished: Boolean,
    val deleted: Boolean,
    val productCount: Long,
    val punishedReason: String?,
    val highlightPlaybackUrls: List<String>,
    val activatedProductId: String?,
    val tagList: List<String>,
    val categorySeqList: List<Long>,
    val tipIconUrlList: List<String>,
    val tipIconList: List<TipIconAttribute>,
    val sellerTipIconUrlList: List<String>,
    val highlights: List<HighlightTimeRangeAttribute>,
    val managers: List<String>,
    val categoryNameList: List<String>,
    val studioLocation: LocationAttribute?,
    val hasTimelineInfo: Boolean,
    val highlightViewSpotIsVisible: Boolean,
    val sellerPreview: SellerPreviewAttribute?,
    val saleableProductIds: List<String>
)
