/*
 * Holds one live broadcast's data as a value: owner, counts, moderation flags, products,
 * categories, tip icons, event flags, managers, location and DVR playback fields. It has no
 * behavior of its own.
 */
package app.model7

import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.User

/**
 * products is the only var and the only parameter with a default, so it may be omitted and
 * reassigned later. It sits in the constructor, so reassigning it changes equals and hashCode,
 * which matters if a Live is held in a hash-based collection.
 */
data class Live(
    val liveId: String,
    val notice: String?,
    val noticeInformationList: List<NoticeInformation>?,
    val playbackUrl: String?,
    val title: String,
    val coverUrl: String,
    val owner: User,
    val likeCount: Long,
    val published: Boolean,
    val punished: Boolean,
    val deleted: Boolean,
    val productCount: Long,
    val punishedReason: String?,
    val accUserCount: Long,
    val followCoupon: Boolean,
    var products: List<ProductEntry> = emptyList(),
    val categorySeqs: List<Long>,
    val tipIconUrls: List<String>,
    val tipIcons: List<TipIconDomain>,
    val sellerTipIconUrlList: List<String>,
    val clickEvent: ClickEvent?,
    val hasLikeEvent: Boolean,
    val hasTimeDeal: Boolean,
    val hasGroupPurchase: Boolean,
    val hasLimitQuantity: Boolean,
    val managers: List<String>,
    val publishedAt: Long,
    val tagList: List<String>,
    val categoryNameList: List<String>,
    val location: Location?,
    val sponsorship: Boolean,
    val canCreateBelteFen: Boolean,
    val dvrEnabled: Boolean,
    val dvrPlaybackUrl: String?,
    val sellerPreview: SellerPreview?,
)
