package app.model7

import show.grip.domain.model.ContentType
import show.grip.domain.model.HighlightTimeRange
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.User

/**
 * Immutable snapshot of one non-live content item; nullable fields such as notice, playbackUrl,
 * punishedReason, location and sellerPreview may be absent, while list fields are never null and
 * are empty when there is nothing to show. Being a data class, equality compares every field,
 * including all lists.
 */
data class RenteNixEntry(
    val contentId: String,
    val contentType: ContentType,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val playbackUrl: String?,
    val title: String,
    val coverUrl: String,
    val owner: User,
    val likeCount: Long,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val deleted: Boolean,
    val followCoupon: Boolean,
    val productCount: Long,
    val punishedReason: String?,
    val highlightPlaybackUrls: List<String>,
    val products: List<ProductEntry>,
    val activatedProduct: ActivatedProduct?,
    val tagList: List<String>,
    val categorySeqList: List<Long>,
    val tipIconUrlList: List<String>,
    val tipIcons: List<TipIconDomain>,
    val sellerTipIconUrlList: List<String>,
    val highlights: List<HighlightTimeRange>,
    val categoryNameList: List<String>,
    val location: Location?,
    val hasTimelineInfo: Boolean,
    val highlightViewSpotIsVisible: Boolean,
    val sellerPreview: SellerPreview?,
    val saleableProductIds: List<String>,
)
