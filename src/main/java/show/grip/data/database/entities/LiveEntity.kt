/*
 * Holds one live stream's record as an immutable data class: identifiers, display text, playback
 * and DVR URLs, moderation flags, counters, event flags, categories, tags and nested attribute
 * objects. It only carries data. Nullable fields such as notice, noticeInformationList,
 * playbackUrl, punishedReason or sellerPreview may be absent, while the other lists are never
 * null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.data.database.TipIconAttribute
import show.grip.domain.model.NoticeInformation

@Keep
data class LiveEntity(
    val liveId: String,
    val title: String,
    val coverUrl: String,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val playbackUrl: String?,
    val userId: String,
    val published: Boolean,
    val punished: Boolean,
    val deleted: Boolean,
    val followCoupon: Boolean,
    val punishedReason: String?,
    val likeCount: Long,
    val accUserCount: Long,
    val productCount: Long,
    val categorySeqList: List<Long>,
    val tipIconUrlList: List<String>,
    val tipIconList : List<TipIconAttribute>,
    val sellerTipIconUrlList: List<String>,
    val clickEvent: ClickEventAttribute?,
    val hasLikeEvent: Boolean,
    val hasTimeDeal: Boolean,
    val hasGroupPurchase: Boolean,
    val hasLimitQuantity: Boolean,
    val managers: List<String>,
    val region: String?,
    val publishedAt: Long,
    val tagList: List<String>,
    val categoryNameList: List<String>,
    val studioLocation: LocationAttribute?,
    val sponsorship: Boolean,
    val canCreateBelteFen: Boolean,
    val dvrEnabled: Boolean,
    val dvrPlaybackUrl: String?,
    val sellerPreview: SellerPreviewAttribute?
)
