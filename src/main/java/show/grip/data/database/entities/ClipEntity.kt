/*
 * Holds one clip record as an immutable Kotlin data class, so equality, hashing and copy use every
 * listed field. All lists are non-null, while six fields may be null: the playback URL, notice,
 * notice information list, punished reason, activated product ID and seller preview.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.NoticeInformation

@Keep
data class ClipEntity(
    val clipId: String,
    val playbackUrl: String?,
    val title: String,
    val coverUrl: String,
    val userId: String,
    val likeCount: Long,
    val duration: Long,
    val createdAt: Long,
    val modifiedAt: Long,
    val viewCount: Long,
    val commentCount: Long,
    val published: Boolean,
    val punished: Boolean,
    val followCoupon: Boolean,
    val productCount: Long,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val deleted: Boolean,
    val punishedReason: String?,
    val width: Int,
    val height: Int,
    val highlightPlaybackUrls: List<String>,
    val activatedProductId: String?,
    val tagList: List<String>,
    val categorySeqList: List<Long>,
    val highlights: List<HighlightTimeRangeAttribute>,
    val categoryNameList: List<String>,
    val sellerPreview: SellerPreviewAttribute?,
    val saleableProductIds: List<String>
)
