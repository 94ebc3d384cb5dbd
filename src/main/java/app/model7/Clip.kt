/*
 * Holds one clip's data as an immutable value: owner, counts, moderation and publish flags, size,
 * highlights, tags, categories and product references. It has no behavior of its own.
 */
package app.model7

import show.grip.domain.model.HighlightTimeRange
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.User

/**
 * As a data class, equals, hashCode and copy cover every listed property. Only the notice fields,
 * playbackUrl, punishedReason, activatedProduct and sellerPreview may be null; all lists are
 * non-null.
 */
data class Clip(
    val clipId: String,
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
    val width: Int,
    val height: Int,
    val highlightPlaybackUrls: List<String>,
    val activatedProduct: ActivatedProduct?,
    val tagList: List<String>,
    val categorySeqList: List<Long>,
    val highlights: List<HighlightTimeRange>,
    val categoryNameList: List<String>,
    val sellerPreview: SellerPreview?,
    val saleableProductIds: List<String>,
)
